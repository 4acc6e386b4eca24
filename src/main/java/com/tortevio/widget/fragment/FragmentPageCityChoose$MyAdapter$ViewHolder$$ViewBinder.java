/*
 * Looks up the required city view by id inside the row view and stores it in the holder's city
 * field. unbind sets that field back to null.
 */
package com.tortevio.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class FragmentPageCityChoose$MyAdapter$ViewHolder$$ViewBinder<T extends FragmentPageCityChoose.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
  }

  @Override public void unbind(T target) {
    target.city = null;
  }
}
