/*
 * Connects OrderDetailActivity's view fields to the views of its layout and sends clicks on six of
 * those views to the activity's onClick. ButterKnife.bind(this) in onCreate reaches bind, which
 * looks up each id in source, casts the view to the field's type and stores it on target. Every
 * lookup is required, so the layout must contain all of these ids. unbind clears the same fields
 * so the activity no longer holds the views.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class OrderDetailActivity$$ViewBinder<T extends com.tortevio.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is not found in source, and castView throws when
   * the view's class does not match the field; the quoted text names the field or method in that
   * error. One local view is reused, so each listener must be set right after its own lookup,
   * before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list of consume codes comes first, and onCreate sets its adapter right after bind
    // returns, so this field must already be filled by then.
    view = finder.findRequiredView(source, R.id.order_detail_consume_code_list, "field 'consumeCodeList'");
    target.consumeCodeList = finder.castView(view, R.id.order_detail_consume_code_list, "field 'consumeCodeList'");
    view = finder.findRequiredView(source, R.id.order_detail_time_left, "field 'orderDetailTimeLeft'");
    target.orderDetailTimeLeft = finder.castView(view, R.id.order_detail_time_left, "field 'orderDetailTimeLeft'");
    view = finder.findRequiredView(source, R.id.order_detail_time_count_area, "field 'orderDetailTimeCountArea'");
    target.orderDetailTimeCountArea = finder.castView(view, R.id.order_detail_time_count_area, "field 'orderDetailTimeCountArea'");
    view = finder.findRequiredView(source, R.id.order_detail_using_date, "field 'orderDetailUsingDate'");
    target.orderDetailUsingDate = finder.castView(view, R.id.order_detail_using_date, "field 'orderDetailUsingDate'");
    view = finder.findRequiredView(source, R.id.order_detail_consume_code_area, "field 'orderDetailConsumeCodeArea'");
    target.orderDetailConsumeCodeArea = finder.castView(view, R.id.order_detail_consume_code_area, "field 'orderDetailConsumeCodeArea'");
    view = finder.findRequiredView(source, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    target.orderDetailItemImg = finder.castView(view, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    view = finder.findRequiredView(source, R.id.order_detail_item_name, "field 'orderDetailItemName'");
    target.orderDetailItemName = finder.castView(view, R.id.order_detail_item_name, "field 'orderDetailItemName'");
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailPhone = finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_address, "field 'orderDetailAddress'");
    target.orderDetailAddress = finder.castView(view, R.id.order_detail_address, "field 'orderDetailAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_quantity, "field 'orderDetailQuantity'");
    target.orderDetailQuantity = finder.castView(view, R.id.order_detail_quantity, "field 'orderDetailQuantity'");
    // The id named pay_account fills the field orderDetailPayPrice; the quoted text names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.order_detail_pay_account, "field 'orderDetailPayPrice'");
    target.orderDetailPayPrice = finder.castView(view, R.id.order_detail_pay_account, "field 'orderDetailPayPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_order_num, "field 'orderDetailOrderNum'");
    target.orderDetailOrderNum = finder.castView(view, R.id.order_detail_order_num, "field 'orderDetailOrderNum'");
    view = finder.findRequiredView(source, R.id.order_detail_order_time, "field 'orderDetailOrderTime'");
    target.orderDetailOrderTime = finder.castView(view, R.id.order_detail_order_time, "field 'orderDetailOrderTime'");
    view = finder.findRequiredView(source, R.id.order_detail_contact_name, "field 'orderDetailContactName'");
    target.orderDetailContactName = finder.castView(view, R.id.order_detail_contact_name, "field 'orderDetailContactName'");
    view = finder.findRequiredView(source, R.id.order_detail_contact_phone, "field 'orderDetailContactPhone'");
    target.orderDetailContactPhone = finder.castView(view, R.id.order_detail_contact_phone, "field 'orderDetailContactPhone'");
    // apply_refund both fills a field and gets a click listener, and both use the same view found
    // here.
    view = finder.findRequiredView(source, R.id.apply_refund, "field 'applyRefund' and method 'onClick'");
    target.applyRefund = finder.castView(view, R.id.apply_refund, "field 'applyRefund'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released, so a fast double tap calls onClick once. Every listener here passes the clicked
    // view on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onClick'");
    target.payNow = finder.castView(view, R.id.pay_now, "field 'payNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_consume_code_bg, "field 'orderDetailConsumeCodeBg'");
    target.orderDetailConsumeCodeBg = finder.castView(view, R.id.order_detail_consume_code_bg, "field 'orderDetailConsumeCodeBg'");
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activityInfo, "field 'activityInfo' and method 'onClick'");
    target.activityInfo = finder.castView(view, R.id.activityInfo, "field 'activityInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_consume_code_pic, "field 'orderConsumeCodePic'");
    target.orderConsumeCodePic = finder.castView(view, R.id.order_consume_code_pic, "field 'orderConsumeCodePic'");
    // The two call views get only a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.order_detail_tortevio_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty-one fields that bind assigned; the click listeners are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.consumeCodeList = null;
    target.orderDetailTimeLeft = null;
    target.orderDetailTimeCountArea = null;
    target.orderDetailUsingDate = null;
    target.orderDetailConsumeCodeArea = null;
    target.orderDetailItemImg = null;
    target.orderDetailItemName = null;
    target.orderDetailPhone = null;
    target.orderDetailAddress = null;
    target.orderDetailQuantity = null;
    target.orderDetailPayPrice = null;
    target.orderDetailOrderNum = null;
    target.orderDetailOrderTime = null;
    target.orderDetailContactName = null;
    target.orderDetailContactPhone = null;
    target.applyRefund = null;
    target.payNow = null;
    target.orderDetailConsumeCodeBg = null;
    target.address = null;
    target.activityInfo = null;
    target.orderConsumeCodePic = null;
  }
}
