/*
 * Fills FragmentPageCityChoose's listview and location fields with the views that have those ids
 * in the given source, and sends clicks on the location view to the fragment's onClick through a
 * debouncing listener. unbind clears both fields so the fragment stops holding the views.
 */
package com.tortevio.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FragmentPageCityChoose$$ViewBinder<T extends FragmentPageCityChoose> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.location = null;
  }
}
