/*
 * Finds the reload and hint views in a HomeListFragment layout, stores them in the target's fields
 * and sends clicks on reload through a debouncing listener to the target's onClick. unbind nulls
 * both fields.
 */
package com.tortevio.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class HomeListFragment$$ViewBinder<T extends HomeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and the string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.reload = null;
    target.hint = null;
  }
}
