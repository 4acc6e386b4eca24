/*
 * Finds the reload and hint views in a FragmentPageHome layout, stores them in the target's fields
 * and sends clicks on reload to the target's onClick through a debouncing listener. unbind sets
 * both fields back to null.
 */
package com.tortevio.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FragmentPageHome$$ViewBinder<T extends com.tortevio.widget.fragment.FragmentPageHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the string names the field for that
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
