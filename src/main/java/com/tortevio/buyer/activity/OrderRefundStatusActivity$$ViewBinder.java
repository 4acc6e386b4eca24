/*
 * Finds the leave-message button of OrderRefundStatusActivity, throwing if it is missing, and
 * passes its debounced clicks to the activity's onClick. No fields are bound, so unbind does
 * nothing.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class OrderRefundStatusActivity$$ViewBinder<T extends OrderRefundStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_refund_leave_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
