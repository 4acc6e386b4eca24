/*
 * Binds the city TextView of one list row's ViewHolder from the row view, throwing if that id is
 * missing, and unbind drops the reference again.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class CityChooseActivity$MyAdapter$ViewHolder$$ViewBinder<T extends CityChooseActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
  }

  @Override public void unbind(T target) {
    target.city = null;
  }
}
