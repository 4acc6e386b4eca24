/*
 * Fills FragmentPageGastronome's currentCity and gastronomeRecycleView fields with the views that
 * have those ids in the given source, and fails if either view is absent. Clicks on the
 * currentCity view are passed, together with the clicked view, to the fragment's onClick(View)
 * through a debouncing listener. unbind sets both fields to null.
 */
package com.tortevio.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FragmentPageGastronome$$ViewBinder<T extends FragmentPageGastronome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'onClick'");
    target.currentCity = finder.castView(view, R.id.currentCity, "field 'currentCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gastronomeList, "field 'gastronomeRecycleView'");
    target.gastronomeRecycleView = finder.castView(view, R.id.gastronomeList, "field 'gastronomeRecycleView'");
  }

  @Override public void unbind(T target) {
    target.currentCity = null;
    target.gastronomeRecycleView = null;
  }
}
