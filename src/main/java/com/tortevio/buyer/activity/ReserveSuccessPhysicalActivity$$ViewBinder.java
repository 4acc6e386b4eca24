/*
 * Binds the twelve views of ReserveSuccessPhysicalActivity into its fields through ButterKnife. It
 * also attaches debounced click listeners to the check-order and continue-to-buy buttons, both
 * calling the activity's one onClick, which branches on view id. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails binding instead of leaving a null
 * field. unbind clears every field bound here but leaves the listeners on the views.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;

public class ReserveSuccessPhysicalActivity$$ViewBinder<T extends ReserveSuccessPhysicalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // View types are not named here; castView takes them from each target field, so a layout view
    // of another type fails the bind at the cast.
    view = finder.findRequiredView(source, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    target.orderDetailHeadImg = finder.castView(view, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    target.orderDetailStatusDetail = finder.castView(view, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    target.orderDetailHeadArea = finder.castView(view, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    view = finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
    target.orderDetailName = finder.castView(view, R.id.order_detail_name, "field 'orderDetailName'");
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailPhone = finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_address_detail, "field 'orderDetailAddressDetail'");
    target.orderDetailAddressDetail = finder.castView(view, R.id.order_detail_address_detail, "field 'orderDetailAddressDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_receiver_info, "field 'orderDetailReceiverInfo'");
    target.orderDetailReceiverInfo = finder.castView(view, R.id.order_detail_receiver_info, "field 'orderDetailReceiverInfo'");
    view = finder.findRequiredView(source, R.id.order_pay_success_payprice, "field 'orderPaySuccessPayprice'");
    target.orderPaySuccessPayprice = finder.castView(view, R.id.order_pay_success_payprice, "field 'orderPaySuccessPayprice'");
    // The description names both the field and the method, so a missing check_order view reports
    // both in its failure.
    view = finder.findRequiredView(source, R.id.check_order, "field 'checkOrder' and method 'onClick'");
    target.checkOrder = finder.castView(view, R.id.check_order, "field 'checkOrder'");
    // Debouncing ignores extra taps before its reset runs, so a double tap opens the order page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.continue_to_buy_btn, "field 'continueToBuyBtn' and method 'onClick'");
    target.continueToBuyBtn = finder.castView(view, R.id.continue_to_buy_btn, "field 'continueToBuyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // continue_to_buy is a ripple container separate from the continue_to_buy_btn button; it is
    // bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.continue_to_buy, "field 'continueToBuy'");
    target.continueToBuy = finder.castView(view, R.id.continue_to_buy, "field 'continueToBuy'");
  }

  /**
   * Clears the same twelve fields in bind order; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.orderDetailHeadImg = null;
    target.orderDetailStatus = null;
    target.orderDetailStatusDetail = null;
    target.orderDetailHeadArea = null;
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailAddressDetail = null;
    target.orderDetailReceiverInfo = null;
    target.orderPaySuccessPayprice = null;
    target.checkOrder = null;
    target.continueToBuyBtn = null;
    target.continueToBuy = null;
  }
}
