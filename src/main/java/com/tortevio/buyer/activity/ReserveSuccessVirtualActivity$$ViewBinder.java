/*
 * Wires ReserveSuccessVirtualActivity to its layout. bind looks up eight views by id in source,
 * casts each one to its field's type and stores it on target, and unbind nulls the same eight
 * fields. The check_order and continue_to_buy_btn views are also given a listener that passes the
 * clicked view to target.onClick, which tells the two apart by id. A missing id or a view of the
 * wrong type makes bind throw, and the quoted text names the field or method in the message.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ReserveSuccessVirtualActivity$$ViewBinder<T extends com.tortevio.buyer.activity.ReserveSuccessVirtualActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    target.orderDetailHeadImg = finder.castView(view, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    target.orderDetailStatusDetail = finder.castView(view, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    target.orderDetailHeadArea = finder.castView(view, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    view = finder.findRequiredView(source, R.id.order_pay_success_payprice, "field 'orderPaySuccessPayprice'");
    target.orderPaySuccessPayprice = finder.castView(view, R.id.order_pay_success_payprice, "field 'orderPaySuccessPayprice'");
    // The description names both the field and onClick, because this one lookup serves the field
    // assignment and the listener below.
    view = finder.findRequiredView(source, R.id.check_order, "field 'checkOrder' and method 'onClick'");
    target.checkOrder = finder.castView(view, R.id.check_order, "field 'checkOrder'");
    // DebouncingOnClickListener drops further debounced clicks until the main thread has run the
    // re-enable step it posts, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.continue_to_buy_btn, "field 'continueToBuyBtn' and method 'onClick'");
    target.continueToBuyBtn = finder.castView(view, R.id.continue_to_buy_btn, "field 'continueToBuyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.continue_to_buy, "field 'continueToBuy'");
    target.continueToBuy = finder.castView(view, R.id.continue_to_buy, "field 'continueToBuy'");
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.orderDetailHeadImg = null;
    target.orderDetailStatus = null;
    target.orderDetailStatusDetail = null;
    target.orderDetailHeadArea = null;
    target.orderPaySuccessPayprice = null;
    target.checkOrder = null;
    target.continueToBuyBtn = null;
    target.continueToBuy = null;
  }
}
