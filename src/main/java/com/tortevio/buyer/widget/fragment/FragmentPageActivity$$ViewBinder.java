/*
 * Binds FragmentPageActivity's reload view: it looks up R.id.reload in the source, stores it in
 * target.reload, and sends clicks through a debouncing listener to target.onClick(). unbind only
 * sets the field to null and leaves the listener on the view.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FragmentPageActivity$$ViewBinder<T extends FragmentPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      }
    );
  }

  @Override public void unbind(T target) {
    target.reload = null;
  }
}
