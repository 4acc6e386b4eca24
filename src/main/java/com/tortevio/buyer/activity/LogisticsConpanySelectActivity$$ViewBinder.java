/*
 * ButterKnife view binder for the company-select activity: bind finds the required view with id
 * listview in the source and casts it into the activity's listview field, and unbind clears that
 * field.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class LogisticsConpanySelectActivity$$ViewBinder<T extends LogisticsConpanySelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
