/*
 * Attaches the views of the order detail screen to the fields of
 * MerchantOrderDetailPhysicalActivity, and sends clicks on two of them to its click handler. bind
 * looks up each view by its resource id in source, checks its type, and writes it into the
 * matching field of target; unbind sets those fields back to null. The logistics area and the
 * contact-buyer button get listeners that forward to target.onClick, which tells them apart by
 * view id. bind must run after the layout holding these ids has been set on the activity, or the
 * first lookup fails.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * The type bound T lets this binder fill the activity or any subclass of it, since every field it
 * writes is declared there with package access rather than private.
 */
public class MerchantOrderDetailPhysicalActivity$$ViewBinder<T extends com.tortevio.merchant.activity.MerchantOrderDetailPhysicalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView throws, naming the description string, when an
   * id is missing from source, and castView throws when the found view is not of the field's
   * declared type. A layout that drops or retypes any of these ids therefore stops binding at that
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it carries the found view from findRequiredView to
    // castView and, for the two clickable views, to setOnClickListener.
    View view;
    // The third argument only words the failure message, so it names the field the view was meant
    // for.
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    // castView returns the view typed as the field expects, for example TextView here and
    // RelativeLayout for orderDetailHeadArea, which is why no explicit cast appears.
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    target.orderDetailStatusDetail = finder.castView(view, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    target.orderDetailHeadArea = finder.castView(view, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    view = finder.findRequiredView(source, R.id.order_detail_logistic_status, "field 'orderDetailLogisticStatus'");
    target.orderDetailLogisticStatus = finder.castView(view, R.id.order_detail_logistic_status, "field 'orderDetailLogisticStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_logistic_status_time, "field 'orderDetailLogisticStatusTime'");
    target.orderDetailLogisticStatusTime = finder.castView(view, R.id.order_detail_logistic_status_time, "field 'orderDetailLogisticStatusTime'");
    // This description also names method 'onClick', because the same view both fills a field and
    // gets a click listener below.
    view = finder.findRequiredView(source, R.id.order_detail_logistic_area, "field 'orderDetailLogisticArea' and method 'onClick'");
    target.orderDetailLogisticArea = finder.castView(view, R.id.order_detail_logistic_area, "field 'orderDetailLogisticArea'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending on the main thread. A quick double tap therefore opens the
    // logistics screen once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Passing on the clicked view, not a fixed id, lets target.onClick switch on
          // view.getId() to choose between the logistics screen and the call dialog.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
    target.orderDetailName = finder.castView(view, R.id.order_detail_name, "field 'orderDetailName'");
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailPhone = finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_address_detail, "field 'orderDetailAddressDetail'");
    target.orderDetailAddressDetail = finder.castView(view, R.id.order_detail_address_detail, "field 'orderDetailAddressDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_receiver_info, "field 'orderDetailReceiverInfo'");
    target.orderDetailReceiverInfo = finder.castView(view, R.id.order_detail_receiver_info, "field 'orderDetailReceiverInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    target.orderDetailItemImg = finder.castView(view, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    view = finder.findRequiredView(source, R.id.order_detail_item_title, "field 'orderDetailItemTitle'");
    target.orderDetailItemTitle = finder.castView(view, R.id.order_detail_item_title, "field 'orderDetailItemTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_item_sku, "field 'orderDetailItemSku'");
    target.orderDetailItemSku = finder.castView(view, R.id.order_detail_item_sku, "field 'orderDetailItemSku'");
    view = finder.findRequiredView(source, R.id.order_detail_item_price_and_num, "field 'orderDetailItemPriceAndNum'");
    target.orderDetailItemPriceAndNum = finder.castView(view, R.id.order_detail_item_price_and_num, "field 'orderDetailItemPriceAndNum'");
    view = finder.findRequiredView(source, R.id.order_detail_refund, "field 'orderDetailRefund'");
    target.orderDetailRefund = finder.castView(view, R.id.order_detail_refund, "field 'orderDetailRefund'");
    view = finder.findRequiredView(source, R.id.order_detail_refund_status, "field 'orderDetailRefundStatus'");
    target.orderDetailRefundStatus = finder.castView(view, R.id.order_detail_refund_status, "field 'orderDetailRefundStatus'");
    view = finder.findRequiredView(source, R.id.activityInfo, "field 'activityInfo'");
    target.activityInfo = finder.castView(view, R.id.activityInfo, "field 'activityInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_info, "field 'orderDetailInfo'");
    target.orderDetailInfo = finder.castView(view, R.id.order_detail_info, "field 'orderDetailInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_type, "field 'orderDetailPayType'");
    target.orderDetailPayType = finder.castView(view, R.id.order_detail_pay_type, "field 'orderDetailPayType'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_origin, "field 'orderDetailPayOrigin'");
    target.orderDetailPayOrigin = finder.castView(view, R.id.order_detail_pay_origin, "field 'orderDetailPayOrigin'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_account, "field 'orderDetailPayAccount'");
    target.orderDetailPayAccount = finder.castView(view, R.id.order_detail_pay_account, "field 'orderDetailPayAccount'");
    view = finder.findRequiredView(source, R.id.order_detail_price, "field 'orderDetailPrice'");
    target.orderDetailPrice = finder.castView(view, R.id.order_detail_price, "field 'orderDetailPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_order_num, "field 'orderDetailOrderNum'");
    target.orderDetailOrderNum = finder.castView(view, R.id.order_detail_order_num, "field 'orderDetailOrderNum'");
    view = finder.findRequiredView(source, R.id.order_detail_make_order_time, "field 'orderDetailMakeOrderTime'");
    target.orderDetailMakeOrderTime = finder.castView(view, R.id.order_detail_make_order_time, "field 'orderDetailMakeOrderTime'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_time, "field 'orderDetailPayTime'");
    target.orderDetailPayTime = finder.castView(view, R.id.order_detail_pay_time, "field 'orderDetailPayTime'");
    view = finder.findRequiredView(source, R.id.order_detail_contact, "field 'orderDetailContact'");
    target.orderDetailContact = finder.castView(view, R.id.order_detail_contact, "field 'orderDetailContact'");
    // Same pattern as the logistics area: the contact-buyer button is kept as a field and also
    // wired to target.onClick through its own debouncing listener.
    view = finder.findRequiredView(source, R.id.contact_buyer, "field 'contactBuyer' and method 'onClick'");
    target.contactBuyer = finder.castView(view, R.id.contact_buyer, "field 'contactBuyer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // bottomBtnArea and bottomBar are the containers the activity later empties and fills with
    // order action buttons, so they must exist in the layout even when no button is shown.
    view = finder.findRequiredView(source, R.id.bottom_btn_area, "field 'bottomBtnArea'");
    target.bottomBtnArea = finder.castView(view, R.id.bottom_btn_area, "field 'bottomBtnArea'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    target.orderDetailPayTimeArea = finder.castView(view, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    target.orderDetailPayText = finder.castView(view, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    view = finder.findRequiredView(source, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    target.orderDetailLeaveMessage = finder.castView(view, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    view = finder.findRequiredView(source, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
    target.orderDetailLeaveMessageArea = finder.castView(view, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
  }

  /**
   * Clears every field filled by bind so the activity stops referencing the views; the two click
   * listeners are not removed and stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.orderDetailStatus = null;
    target.orderDetailStatusDetail = null;
    target.orderDetailHeadArea = null;
    target.orderDetailLogisticStatus = null;
    target.orderDetailLogisticStatusTime = null;
    target.orderDetailLogisticArea = null;
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailAddressDetail = null;
    target.orderDetailReceiverInfo = null;
    target.orderDetailItemImg = null;
    target.orderDetailItemTitle = null;
    target.orderDetailItemSku = null;
    target.orderDetailItemPriceAndNum = null;
    target.orderDetailRefund = null;
    target.orderDetailRefundStatus = null;
    target.activityInfo = null;
    target.orderDetailInfo = null;
    target.orderDetailPayType = null;
    target.orderDetailPayOrigin = null;
    target.orderDetailPayAccount = null;
    target.orderDetailPrice = null;
    target.orderDetailOrderNum = null;
    target.orderDetailMakeOrderTime = null;
    target.orderDetailPayTime = null;
    target.orderDetailContact = null;
    target.contactBuyer = null;
    target.bottomBtnArea = null;
    target.bottomBar = null;
    target.orderDetailPayTimeArea = null;
    target.orderDetailPayText = null;
    target.orderDetailLeaveMessage = null;
    target.orderDetailLeaveMessageArea = null;
  }
}
