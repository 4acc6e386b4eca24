/*
 * Connects each view field of MerchantOrderDetailVirtualActivity to the view with the matching
 * layout id, and later clears those fields. bind looks up every id in source through the Finder,
 * casts the view to the field's declared type and stores it on the target. The contact_buyer
 * button also gets a click listener that forwards to the activity's onClick. unbind sets the same
 * 33 fields back to null. bind must run after the activity's layout is in place, because every
 * lookup is required and none may be missing.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * The type parameter accepts the activity or any subclass of it. The binder writes the activity's
 * package-private fields directly, so it has to stay in the same package as the activity.
 */
public class MerchantOrderDetailVirtualActivity$$ViewBinder<T extends MerchantOrderDetailVirtualActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses the same two steps. findRequiredView fails with an error naming the
   * description string if the id is absent from source. castView then casts to the field's type
   * and fails with the same description if the view has another class. A failure propagates out of
   * bind, so fields later in the sequence stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Only the contact_buyer step needs the raw View
    // afterwards, to attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    target.orderDetailStatusDetail = finder.castView(view, R.id.order_detail_status_detail, "field 'orderDetailStatusDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    target.orderDetailHeadArea = finder.castView(view, R.id.order_detail_head_area, "field 'orderDetailHeadArea'");
    // The id lookup returns a plain View; the assignment target decides the cast, here
    // SimpleDraweeView, so a layout that uses another view class for this id fails at this line.
    view = finder.findRequiredView(source, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    target.orderDetailItemImg = finder.castView(view, R.id.order_detail_item_img, "field 'orderDetailItemImg'");
    view = finder.findRequiredView(source, R.id.order_detail_item_title, "field 'orderDetailItemTitle'");
    target.orderDetailItemTitle = finder.castView(view, R.id.order_detail_item_title, "field 'orderDetailItemTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_item_sku, "field 'orderDetailItemSku'");
    target.orderDetailItemSku = finder.castView(view, R.id.order_detail_item_sku, "field 'orderDetailItemSku'");
    view = finder.findRequiredView(source, R.id.order_detail_item_price_and_num, "field 'orderDetailItemPriceAndNum'");
    target.orderDetailItemPriceAndNum = finder.castView(view, R.id.order_detail_item_price_and_num, "field 'orderDetailItemPriceAndNum'");
    view = finder.findRequiredView(source, R.id.activityInfo, "field 'activityInfo'");
    target.activityInfo = finder.castView(view, R.id.activityInfo, "field 'activityInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_info, "field 'orderDetailInfo'");
    target.orderDetailInfo = finder.castView(view, R.id.order_detail_info, "field 'orderDetailInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
    target.orderDetailName = finder.castView(view, R.id.order_detail_name, "field 'orderDetailName'");
    view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
    target.orderDetailPhone = finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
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
    // The description names both the field and the click method, so a missing button is reported
    // as breaking both bindings.
    view = finder.findRequiredView(source, R.id.contact_buyer, "field 'contactBuyer' and method 'onClick'");
    target.contactBuyer = finder.castView(view, R.id.contact_buyer, "field 'contactBuyer'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // dispatched click. A quick double tap on the button therefore reaches the activity handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Delegates to the activity's onClick, which dispatches on the clicked view's id. target
        // is final so the anonymous listener can capture it.
        target.onClick(v);
      }
    });
    // These count views are looked up unconditionally; the activity later hides or shows their
    // container rows, but the views themselves must exist in the layout.
    view = finder.findRequiredView(source, R.id.order_detail_code_has_use, "field 'orderDetailCodeHasUse'");
    target.orderDetailCodeHasUse = finder.castView(view, R.id.order_detail_code_has_use, "field 'orderDetailCodeHasUse'");
    view = finder.findRequiredView(source, R.id.order_detail_code_has_refund, "field 'orderDetailCodeHasRefund'");
    target.orderDetailCodeHasRefund = finder.castView(view, R.id.order_detail_code_has_refund, "field 'orderDetailCodeHasRefund'");
    view = finder.findRequiredView(source, R.id.order_detail_code_can_use_time, "field 'orderDetailCodeCanUseTime'");
    target.orderDetailCodeCanUseTime = finder.castView(view, R.id.order_detail_code_can_use_time, "field 'orderDetailCodeCanUseTime'");
    view = finder.findRequiredView(source, R.id.order_detail_code_info, "field 'orderDetailCodeInfo'");
    target.orderDetailCodeInfo = finder.castView(view, R.id.order_detail_code_info, "field 'orderDetailCodeInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_code_all, "field 'orderDetailCodeAll'");
    target.orderDetailCodeAll = finder.castView(view, R.id.order_detail_code_all, "field 'orderDetailCodeAll'");
    view = finder.findRequiredView(source, R.id.order_detail_code_has_use_area, "field 'orderDetailCodeHasUseArea'");
    target.orderDetailCodeHasUseArea = finder.castView(view, R.id.order_detail_code_has_use_area, "field 'orderDetailCodeHasUseArea'");
    view = finder.findRequiredView(source, R.id.order_detail_code_has_refund_area, "field 'orderDetailCodeHasRefundArea'");
    target.orderDetailCodeHasRefundArea = finder.castView(view, R.id.order_detail_code_has_refund_area, "field 'orderDetailCodeHasRefundArea'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    target.orderDetailPayTimeArea = finder.castView(view, R.id.order_detail_pay_time_area, "field 'orderDetailPayTimeArea'");
    view = finder.findRequiredView(source, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    target.orderDetailPayText = finder.castView(view, R.id.order_detail_pay_text, "field 'orderDetailPayText'");
    view = finder.findRequiredView(source, R.id.order_detail_code_using_time, "field 'orderDetailCodeUsingTime'");
    target.orderDetailCodeUsingTime = finder.castView(view, R.id.order_detail_code_using_time, "field 'orderDetailCodeUsingTime'");
    view = finder.findRequiredView(source, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    target.orderDetailLeaveMessage = finder.castView(view, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    view = finder.findRequiredView(source, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
    target.orderDetailLeaveMessageArea = finder.castView(view, R.id.order_detail_leave_message_area, "field 'orderDetailLeaveMessageArea'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the target keeps no field
   * references to the views. Only the fields are nulled; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.orderDetailStatus = null;
    target.orderDetailStatusDetail = null;
    target.orderDetailHeadArea = null;
    target.orderDetailItemImg = null;
    target.orderDetailItemTitle = null;
    target.orderDetailItemSku = null;
    target.orderDetailItemPriceAndNum = null;
    target.activityInfo = null;
    target.orderDetailInfo = null;
    target.orderDetailName = null;
    target.orderDetailPhone = null;
    target.orderDetailBuyerInfo = null;
    target.orderDetailPayType = null;
    target.orderDetailPayOrigin = null;
    target.orderDetailPayAccount = null;
    target.orderDetailPrice = null;
    target.orderDetailOrderNum = null;
    target.orderDetailMakeOrderTime = null;
    target.orderDetailPayTime = null;
    target.orderDetailContact = null;
    target.contactBuyer = null;
    target.orderDetailCodeHasUse = null;
    target.orderDetailCodeHasRefund = null;
    target.orderDetailCodeCanUseTime = null;
    target.orderDetailCodeInfo = null;
    target.orderDetailCodeAll = null;
    target.orderDetailCodeHasUseArea = null;
    target.orderDetailCodeHasRefundArea = null;
    target.orderDetailPayTimeArea = null;
    target.orderDetailPayText = null;
    target.orderDetailCodeUsingTime = null;
    target.orderDetailLeaveMessage = null;
    target.orderDetailLeaveMessageArea = null;
  }
}
