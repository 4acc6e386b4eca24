/*
 * Connects OrderDetailVirtualActivity's view fields and its click handler to the inflated layout
 * for ButterKnife. bind walks a fixed list of ids. For each id it finds the view under source,
 * casts it to the field's declared type and stores it on the target. For six of the ids it also
 * installs a click listener that forwards to target.onClick. unbind later sets every one of those
 * fields back to null. Both methods must stay in step with the @Bind fields and the @OnClick id
 * list in the activity, because a renamed field or id stops this class from compiling.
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
import com.tortevio.business.reuse.widget.viewgroup.AT_MOST_ListView;

public class OrderDetailVirtualActivity$$ViewBinder<T extends OrderDetailVirtualActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in onCreate after setContentView, so every id must already
   * exist in the content view. findRequiredView reports a missing id with the description string
   * naming the field. A layout change that drops a view therefore fails here at bind time rather
   * than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_consume_code_bg, "field 'orderDetailConsumeCodeBg'");
    // castView checks the found view against the field's type, SimpleDraweeView here. A layout
    // that puts a different widget under this id fails with the same description instead of
    // causing a later ClassCastException.
    target.orderDetailConsumeCodeBg = finder.castView(view, R.id.order_detail_consume_code_bg, "field 'orderDetailConsumeCodeBg'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    target.orderDetailStatusDetail = finder.castView(view, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    target.orderDetailHeadArea = finder.castView(view, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    view = finder.findRequiredView(source, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    target.orderDetailHeadImg = finder.castView(view, R.id.order_detail_head_img, "field 'orderDetailHeadImg'");
    // This is the list whose adapter onCreate sets right after binding, so it must be bound before
    // that line runs.
    view = finder.findRequiredView(source, R.id.order_detail_consume_code_list, "field 'orderDetailConsumeCodeList'");
    target.orderDetailConsumeCodeList = finder.castView(view, R.id.order_detail_consume_code_list, "field 'orderDetailConsumeCodeList'");
    view = finder.findRequiredView(source, R.id.order_consume_code_pic, "field 'orderConsumeCodePic'");
    target.orderConsumeCodePic = finder.castView(view, R.id.order_consume_code_pic, "field 'orderConsumeCodePic'");
    view = finder.findRequiredView(source, R.id.order_detail_using_date, "field 'orderDetailUsingDate'");
    target.orderDetailUsingDate = finder.castView(view, R.id.order_detail_using_date, "field 'orderDetailUsingDate'");
    // renderOrderDetail decides this area's visibility first from the scan code and then from the
    // order status.
    view = finder.findRequiredView(source, R.id.order_detail_consume_code_area, "field 'orderDetailConsumeCodeArea'");
    target.orderDetailConsumeCodeArea = finder.castView(view, R.id.order_detail_consume_code_area, "field 'orderDetailConsumeCodeArea'");
    view = finder.findRequiredView(source, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    target.orderDetailItemImg = finder.castView(view, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    view = finder.findRequiredView(source, R.id.order_detail_item_title, "field 'orderDetailItemTitle'");
    target.orderDetailItemTitle = finder.castView(view, R.id.order_detail_item_title, "field 'orderDetailItemTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_item_sku, "field 'orderDetailItemSku'");
    target.orderDetailItemSku = finder.castView(view, R.id.order_detail_item_sku, "field 'orderDetailItemSku'");
    view = finder.findRequiredView(source, R.id.order_detail_item_price_and_num, "field 'orderDetailItemPriceAndNum'");
    target.orderDetailItemPriceAndNum = finder.castView(view, R.id.order_detail_item_price_and_num, "field 'orderDetailItemPriceAndNum'");
    // The description names both the field and onClick, so a missing refund button is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.order_detail_refund, "field 'orderDetailRefund' and method 'onClick'");
    target.orderDetailRefund = finder.castView(view, R.id.order_detail_refund, "field 'orderDetailRefund'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not open the refund screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Every forwarded click ends in the single onClick method, which tells the views apart
          // by v.getId(). target is declared final so the anonymous listener can capture it.
          target.onClick(v);
        }
      });
    // This text is shown only when the order is not refundable, its refund status is 2 and the
    // refund status description is non-empty.
    view = finder.findRequiredView(source, R.id.order_detail_refund_status, "field 'orderDetailRefundStatus'");
    target.orderDetailRefundStatus = finder.castView(view, R.id.order_detail_refund_status, "field 'orderDetailRefundStatus'");
    // The next click bindings for activityInfo, order_detail_address, order_detail_phone,
    // contact_tortevio_service and copyToClipboard follow the same pattern. Together with the refund
    // button they are the six ids in @OnClick.
    view = finder.findRequiredView(source, R.id.activityInfo, "field 'activityInfo' and method 'onClick'");
    // Clicking this area opens ActivityDetailActivity, passing the order's item id as
    // "activity_id".
    target.activityInfo = finder.castView(view, R.id.activityInfo, "field 'activityInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Clicking the address opens the map screen from onClick, using the activity's location string
    // that onClick parses.
    view = finder.findRequiredView(source, R.id.order_detail_address, "field 'orderDetailAddress' and method 'onClick'");
    target.orderDetailAddress = finder.castView(view, R.id.order_detail_address, "field 'orderDetailAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Clicking the phone text dials the activity's telephone through PhoneCallDialogs, but only
    // when the order has an activity.
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone' and method 'onClick'");
    target.orderDetailPhone = finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_info, "field 'orderDetailInfo'");
    target.orderDetailInfo = finder.castView(view, R.id.order_detail_info, "field 'orderDetailInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_buyer_info_name, "field 'orderDetailBuyerInfoName'");
    target.orderDetailBuyerInfoName = finder.castView(view, R.id.order_detail_buyer_info_name, "field 'orderDetailBuyerInfoName'");
    view = finder.findRequiredView(source, R.id.order_detail_buyer_info_phone, "field 'orderDetailBuyerInfoPhone'");
    target.orderDetailBuyerInfoPhone = finder.castView(view, R.id.order_detail_buyer_info_phone, "field 'orderDetailBuyerInfoPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_buyer_info, "field 'orderDetailBuyerInfo'");
    target.orderDetailBuyerInfo = finder.castView(view, R.id.order_detail_buyer_info, "field 'orderDetailBuyerInfo'");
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
    // The service button dials a number from Config.ServerConfig rather than one from the order.
    // onClick still refuses it until an order has loaded.
    view = finder.findRequiredView(source, R.id.contact_tortevio_service, "field 'contactTortevioService' and method 'onClick'");
    target.contactTortevioService = finder.castView(view, R.id.contact_tortevio_service, "field 'contactTortevioService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // updateBottomBar removes every child of this area on each render.
    view = finder.findRequiredView(source, R.id.bottom_btn_area, "field 'bottomBtnArea'");
    target.bottomBtnArea = finder.castView(view, R.id.bottom_btn_area, "field 'bottomBtnArea'");
    // updateBottomBar hides this bar for any order status other than 1.
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    // This row is shown only when the order has a pay time.
    view = finder.findRequiredView(source, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    target.orderDetailPayTimeArea = finder.castView(view, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    // This label switches between two texts depending on whether the order status is 1.
    view = finder.findRequiredView(source, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    target.orderDetailPayText = finder.castView(view, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    // The copy action puts on the clipboard whatever orderDetailOrderNum currently shows, which
    // renderOrderDetail fills with the order id.
    view = finder.findRequiredView(source, R.id.copyToClipboard, "field 'copyToClipboard' and method 'onClick'");
    target.copyToClipboard = finder.castView(view, R.id.copyToClipboard, "field 'copyToClipboard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    target.orderDetailLeaveMessage = finder.castView(view, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    // This area is hidden whenever the order message is empty.
    view = finder.findRequiredView(source, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
    target.orderDetailLeaveMessageArea = finder.castView(view, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
  }

  /**
   * Clears each field that bind assigned, so the target no longer references the views. Any code
   * that touches these fields after this runs sees null. The click listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.orderDetailConsumeCodeBg = null;
    target.orderDetailStatus = null;
    target.orderDetailStatusDetail = null;
    target.orderDetailHeadArea = null;
    target.orderDetailHeadImg = null;
    target.orderDetailConsumeCodeList = null;
    target.orderConsumeCodePic = null;
    target.orderDetailUsingDate = null;
    target.orderDetailConsumeCodeArea = null;
    target.orderDetailItemImg = null;
    target.orderDetailItemTitle = null;
    target.orderDetailItemSku = null;
    target.orderDetailItemPriceAndNum = null;
    target.orderDetailRefund = null;
    target.orderDetailRefundStatus = null;
    target.activityInfo = null;
    target.orderDetailAddress = null;
    target.orderDetailPhone = null;
    target.orderDetailInfo = null;
    target.orderDetailBuyerInfoName = null;
    target.orderDetailBuyerInfoPhone = null;
    target.orderDetailBuyerInfo = null;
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
  }
}
