/*
 * Looks up the required reload view by id, stores it in the fragment's reload field, and sends
 * clicks on it through a debouncing listener to the fragment's onClick. unbind sets the field back
 * to null, so the fragment stops holding that view.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FragmentPageProduct$$ViewBinder<T extends FragmentPageProduct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.reload = null;
  }
}
