/*
 * Connects the activity's layout to its fields and to its click handling. bind looks up each view
 * by resource id in the given source, casts it to the field's declared type and stores it on the
 * target. For seven of those views it also installs a debouncing listener that forwards to the
 * target's single onClick. Each lookup is independent of the others, so a view is added or removed
 * by editing its own lines. bind needs the layout holding these ids to be in place already, which
 * the activity ensures by calling ButterKnife.bind after setContentView. unbind sets every bound
 * field back to null.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

/**
 * T is bounded by the activity type so the binder can assign the activity's fields directly from
 * the same package; this is why those fields cannot be private.
 */
public class OrderDetailPhysicalActivity$$ViewBinder<T extends OrderDetailPhysicalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and it is passed to every finder call. A
   * missing id makes findRequiredView throw with the quoted description in its message, so bind
   * never returns with a required field left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn. A listener is attached through it before it is
    // reassigned, so each listener block must stay directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    // castView returns the view typed to the field. The description string appears only in the
    // error raised when the layout's view class does not match the field type, for example if
    // order_detail_price stopped being a LinearLayout.
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    target.orderDetailStatusDetail = finder.castView(view, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    target.orderDetailHeadImg = finder.castView(view, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    view = finder.findRequiredView(source, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    target.orderDetailHeadArea = finder.castView(view, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    view = finder.findRequiredView(source, R.id.order_detail_logistic_status, "field 'orderDetailLogisticStatus'");
    target.orderDetailLogisticStatus = finder.castView(view, R.id.order_detail_logistic_status, "field 'orderDetailLogisticStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_logistic_status_time, "field 'orderDetailLogisticStatusTime'");
    target.orderDetailLogisticStatusTime = finder.castView(view, R.id.order_detail_logistic_status_time, "field 'orderDetailLogisticStatusTime'");
    // The description mentions method 'onClick' because this view is both stored and made
    // clickable; the text appears only in the missing-view error.
    view = finder.findRequiredView(source, R.id.order_detail_logistic_area, "field 'orderDetailLogisticArea' and method 'onClick'");
    target.orderDetailLogisticArea = finder.castView(view, R.id.order_detail_logistic_area, "field 'orderDetailLogisticArea'");
    // DebouncingOnClickListener calls doClick and then drops further clicks until it re-enables
    // itself on the main thread, so a quick double tap does not open the logistics screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every clickable view forwards to the same target onClick, which tells them apart by view
        // id. A new clickable view needs a matching case there, otherwise its clicks fall to the
        // default branch and do nothing.
        target.onClick(v);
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
    // The refund button is wired unconditionally here; whether it is visible is decided later by
    // the activity from the loaded order.
    view = finder.findRequiredView(source, R.id.order_detail_refund, "field 'orderDetailRefund' and method 'onClick'");
    target.orderDetailRefund = finder.castView(view, R.id.order_detail_refund, "field 'orderDetailRefund'");
    // Same forwarding as the logistics row; the refund case in onClick opens the refund request
    // screen with the whole order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refund status button shares onClick too; its case chooses a refund detail screen by
    // order type.
    view = finder.findRequiredView(source, R.id.order_detail_refund_status, "field 'orderDetailRefundStatus' and method 'onClick'");
    target.orderDetailRefundStatus = finder.castView(view, R.id.order_detail_refund_status, "field 'orderDetailRefundStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // activityInfo is clickable and leads to the product page through a deep link built in
    // onClick.
    view = finder.findRequiredView(source, R.id.activityInfo, "field 'activityInfo' and method 'onClick'");
    target.activityInfo = finder.castView(view, R.id.activityInfo, "field 'activityInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The customer service button forwards to onClick, which opens the phone call dialog.
    view = finder.findRequiredView(source, R.id.contact_tortevio_service, "field 'contactTortevioService' and method 'onClick'");
    target.contactTortevioService = finder.castView(view, R.id.contact_tortevio_service, "field 'contactTortevioService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bottomBtnArea is bound as an empty container whose children the activity removes and
    // re-inflates on each refresh.
    view = finder.findRequiredView(source, R.id.bottom_btn_area, "field 'bottomBtnArea'");
    target.bottomBtnArea = finder.castView(view, R.id.bottom_btn_area, "field 'bottomBtnArea'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    target.orderDetailPayTimeArea = finder.castView(view, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    target.orderDetailPayText = finder.castView(view, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    // copyToClipboard is a TextView made clickable; its case copies the displayed order number.
    view = finder.findRequiredView(source, R.id.copyToClipboard, "field 'copyToClipboard' and method 'onClick'");
    target.copyToClipboard = finder.castView(view, R.id.copyToClipboard, "field 'copyToClipboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    target.orderDetailLeaveMessage = finder.castView(view, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    view = finder.findRequiredView(source, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
    target.orderDetailLeaveMessageArea = finder.castView(view, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
    view = finder.findRequiredView(source, R.id.order_detail_order_num_text, "field 'orderDetailOrderNumText'");
    target.orderDetailOrderNumText = finder.castView(view, R.id.order_detail_order_num_text, "field 'orderDetailOrderNumText'");
    // Only labelCustomInfo gets a listener; labelCustomImg, bound next, has none of its own.
    view = finder.findRequiredView(source, R.id.label_custom_info, "field 'labelCustomInfo' and method 'onClick'");
    target.labelCustomInfo = finder.castView(view, R.id.label_custom_info, "field 'labelCustomInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.label_custom_img, "field 'labelCustomImg'");
    target.labelCustomImg = finder.castView(view, R.id.label_custom_img, "field 'labelCustomImg'");
  }

  /**
   * Sets each of the 38 fields assigned in bind to null, one for one. Only the fields are cleared:
   * the click listeners set in bind stay on the views. Target code that reads a field after this
   * call gets null.
   */
  @Override public void unbind(T target) {
    target.orderDetailStatus = null;
    target.orderDetailStatusDetail = null;
    target.orderDetailHeadImg = null;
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
    target.contactTortevioService = null;
    target.bottomBtnArea = null;
    target.bottomBar = null;
    target.orderDetailPayTimeArea = null;
    target.orderDetailPayText = null;
    target.copyToClipboard = null;
    target.orderDetailLeaveMessage = null;
    target.orderDetailLeaveMessageArea = null;
    target.orderDetailOrderNumText = null;
    target.labelCustomInfo = null;
    target.labelCustomImg = null;
  }
}
