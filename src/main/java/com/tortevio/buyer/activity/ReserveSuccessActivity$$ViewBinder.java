/*
 * Binds the header image and paid-amount text of ReserveSuccessActivity. Clicks on the check-order
 * and continue-to-buy views go to its single onClick handler, which tells them apart by view id.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ReserveSuccessActivity$$ViewBinder<T extends ReserveSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    target.orderDetailHeadImg = finder.castView(view, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    view = finder.findRequiredView(source, R.id.order_pay_success_payprice, "field 'orderPaySuccessPayprice'");
    target.orderPaySuccessPayprice = finder.castView(view, R.id.order_pay_success_payprice, "field 'orderPaySuccessPayprice'");
    // These two views get listeners but no fields, so unbind clears only the image and price
    // fields.
    view = finder.findRequiredView(source, R.id.check_order, "method 'onClick'");
    // Both listeners pass the clicked view through, because the shared onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.continue_to_buy_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.orderDetailHeadImg = null;
    target.orderPaySuccessPayprice = null;
  }
}
