/*
 * Connects the currentCity view of a MasterDetailActivity to that activity's onClick method. No
 * view field is kept, so unbind has nothing to reset.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class MasterDetailActivity$$ViewBinder<T extends com.tortevio.buyer.activity.MasterDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no currentCity; the string names this
    // binding in that error.
    view = finder.findRequiredView(source, R.id.currentCity, "method 'onClick'");
    // A DebouncingOnClickListener keeps taps that arrive in quick succession from all reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
