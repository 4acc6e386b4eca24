/*
 * Looks up the required reload view in the source and assigns it to HomeFragment's reload field.
 * It sends that view's clicks to onClick through ButterKnife's DebouncingOnClickListener. unbind
 * only sets the field back to null and leaves the listener on the view.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class HomeFragment$$ViewBinder<T extends com.tortevio.buyer.widget.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = (LinearLayout) finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.reload = null;
  }
}
