/*
 * Finds the save button of OrderRefundLeaveMessageActivity, failing if it is absent, and passes
 * its debounced clicks to the activity's onClick. No view is kept in a field, so unbind has
 * nothing to clear.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class OrderRefundLeaveMessageActivity$$ViewBinder<T extends OrderRefundLeaveMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_refund_leave_message_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
