/*
 * Connects OrderRefundingPhysicalActivity to its layout. bind looks up each view id from the
 * source through the Finder and stores the view in the matching field of the target. unbind clears
 * the same eighteen fields. Three of the views, the refund reason text, the photo picker icon and
 * the submit button, also get click listeners, and all three forward to the one target.onClick,
 * which switches on the view id. bind has to run after the target's content view exists, because
 * every lookup is required.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class OrderRefundingPhysicalActivity$$ViewBinder<T extends com.tortevio.buyer.activity.OrderRefundingPhysicalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, so a
   * renamed or removed view id breaks binding here instead of leaving a null field. castView then
   * converts the plain View to the field's declared type, for example SimpleDraweeView for
   * orderRefundItemImg.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_refund_item_img, "field 'orderRefundItemImg'");
    target.orderRefundItemImg = finder.castView(view, R.id.order_refund_item_img, "field 'orderRefundItemImg'");
    view = finder.findRequiredView(source, R.id.order_refund_item_name, "field 'orderRefundItemName'");
    target.orderRefundItemName = finder.castView(view, R.id.order_refund_item_name, "field 'orderRefundItemName'");
    view = finder.findRequiredView(source, R.id.order_refund_item_property, "field 'orderRefundItemProperty'");
    target.orderRefundItemProperty = finder.castView(view, R.id.order_refund_item_property, "field 'orderRefundItemProperty'");
    view = finder.findRequiredView(source, R.id.activityInfo, "field 'activityInfo'");
    target.activityInfo = finder.castView(view, R.id.activityInfo, "field 'activityInfo'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.refund_radio_group, "field 'refundRadioGroup'");
    target.refundRadioGroup = finder.castView(view, R.id.refund_radio_group, "field 'refundRadioGroup'");
    view = finder.findRequiredView(source, R.id.refund_radio_only_money, "field 'refundRadioOnlyMoney'");
    target.refundRadioOnlyMoney = finder.castView(view, R.id.refund_radio_only_money, "field 'refundRadioOnlyMoney'");
    view = finder.findRequiredView(source, R.id.refund_radio_with_goods, "field 'refundRadioWithGoods'");
    target.refundRadioWithGoods = finder.castView(view, R.id.refund_radio_with_goods, "field 'refundRadioWithGoods'");
    view = finder.findRequiredView(source, R.id.refund_option, "field 'refundOption'");
    target.refundOption = finder.castView(view, R.id.refund_option, "field 'refundOption'");
    view = finder.findRequiredView(source, R.id.physical_order_refunding_money, "field 'physicalOrderRefundingMoney'");
    target.physicalOrderRefundingMoney = finder.castView(view, R.id.physical_order_refunding_money, "field 'physicalOrderRefundingMoney'");
    view = finder.findRequiredView(source, R.id.refund_amount, "field 'refundAmount'");
    target.refundAmount = finder.castView(view, R.id.refund_amount, "field 'refundAmount'");
    // The description also names method 'onClick' because this view is used twice: it is stored in
    // the field and it is also a click source below.
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason' and method 'onClick'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession. doClick
    // hands the clicked view to onClick, so the activity can tell the three sources apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_describtion, "field 'refundDescribtion'");
    target.refundDescribtion = finder.castView(view, R.id.refund_describtion, "field 'refundDescribtion'");
    view = finder.findRequiredView(source, R.id.refund_describtion_area, "field 'refundDescribtionArea'");
    target.refundDescribtionArea = finder.castView(view, R.id.refund_describtion_area, "field 'refundDescribtionArea'");
    view = finder.findRequiredView(source, R.id.photo_select_area, "field 'photoSelectArea'");
    target.photoSelectArea = finder.castView(view, R.id.photo_select_area, "field 'photoSelectArea'");
    view = finder.findRequiredView(source, R.id.photo_select, "field 'photoSelect' and method 'onClick'");
    target.photoSelect = finder.castView(view, R.id.photo_select, "field 'photoSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.physical_order_refunding_money_display, "field 'physicalOrderRefundingMoneyDisplay'");
    target.physicalOrderRefundingMoneyDisplay = finder.castView(view, R.id.physical_order_refunding_money_display, "field 'physicalOrderRefundingMoneyDisplay'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, which drops the target's references into the view
   * tree. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.orderRefundItemImg = null;
    target.orderRefundItemName = null;
    target.orderRefundItemProperty = null;
    target.activityInfo = null;
    target.head = null;
    target.refundRadioGroup = null;
    target.refundRadioOnlyMoney = null;
    target.refundRadioWithGoods = null;
    target.refundOption = null;
    target.physicalOrderRefundingMoney = null;
    target.refundAmount = null;
    target.refundReason = null;
    target.refundDescribtion = null;
    target.refundDescribtionArea = null;
    target.photoSelectArea = null;
    target.photoSelect = null;
    target.physicalOrderRefundingMoneyDisplay = null;
    target.btSubmit = null;
  }
}
