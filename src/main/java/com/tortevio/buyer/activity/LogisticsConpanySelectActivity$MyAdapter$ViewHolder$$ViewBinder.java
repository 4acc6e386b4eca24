/*
 * ButterKnife view binder for the adapter's ViewHolder: bind finds the required view with id
 * company under the given source and casts it into the holder's company field, and unbind sets
 * that field back to null.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class LogisticsConpanySelectActivity$MyAdapter$ViewHolder$$ViewBinder<T extends LogisticsConpanySelectActivity.MyAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
  }

  @Override public void unbind(T target) {
    target.company = null;
  }
}
