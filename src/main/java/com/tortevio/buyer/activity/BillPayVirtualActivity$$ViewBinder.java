/*
 * Connects BillPayVirtualActivity's annotated fields to the views in its inflated layout and
 * routes five views' clicks to the activity's single onClick handler. The activity calls
 * ButterKnife.bind(this) after setContentView, and ButterKnife then calls bind with the activity
 * as both target and source, so every lookup runs against the activity's content view. unbind
 * reverses this by clearing each field bind assigned, which stops the activity holding view
 * references after teardown. The two methods must stay in step: a field added to bind also needs a
 * null assignment in unbind.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * T is bounded to BillPayVirtualActivity, so this class can write the activity's package-private
 * view fields directly.
 */
public class BillPayVirtualActivity$$ViewBinder<T extends BillPayVirtualActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found by id and then cast to its field's type, one view at a time in layout-id
     * order. The quoted text passed with each call only names the field (and method) for error
     * messages when a lookup or cast fails.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception instead of returning null, so a layout that
        // lacks any of these ids makes binding, and therefore onCreate, fail.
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
        view = finder.findRequiredView(source, R.id.order_detail_divider, "field 'orderDetailDivider'");
        // No cast here because the field is declared as a plain View, so any view type with this
        // id is accepted.
        target.orderDetailDivider = view;
        view = finder.findRequiredView(source, R.id.buy_title, "field 'buyTitle'");
        target.buyTitle = finder.castView(view, R.id.buy_title, "field 'buyTitle'");
        view = finder.findRequiredView(source, R.id.count_left, "field 'countLeft'");
        target.countLeft = finder.castView(view, R.id.count_left, "field 'countLeft'");
        // The description names both the field and onClick because this view is used twice:
        // assigned to btnDiminishing and given a click listener below.
        view = finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
        target.btnDiminishing = finder.castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
        // DebouncingOnClickListener drops further clicks that arrive before the first has been
        // handled, so a quick double tap changes the quantity or submits the order only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
        target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
        view = finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
        target.btnIncreasing = finder.castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
        // Same forwarding as the decrement button; the activity tells the two apart by the view id
        // in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.bill_info, "field 'billInfo'");
        target.billInfo = finder.castView(view, R.id.bill_info, "field 'billInfo'");
        view = finder.findRequiredView(source, R.id.order_detail_info, "field 'orderDetailInfo'");
        target.orderDetailInfo = finder.castView(view, R.id.order_detail_info, "field 'orderDetailInfo'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
        target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
        view = finder.findRequiredView(source, R.id.pay_title, "field 'payTitle'");
        target.payTitle = finder.castView(view, R.id.pay_title, "field 'payTitle'");
        view = finder.findRequiredView(source, R.id.tv_pay_ali, "field 'tvPayAli' and method 'onClick'");
        target.tvPayAli = finder.castView(view, R.id.tv_pay_ali, "field 'tvPayAli'");
        // Both payment labels forward to onClick, which also checks the matching radio button, so
        // tapping the label and tapping the radio give the same pay type.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_wechat, "field 'tvPayWechat' and method 'onClick'");
        target.tvPayWechat = finder.castView(view, R.id.tv_pay_wechat, "field 'tvPayWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.pay_type_area, "field 'payTypeArea'");
        target.payTypeArea = finder.castView(view, R.id.pay_type_area, "field 'payTypeArea'");
        view = finder.findRequiredView(source, R.id.refund_radio_only_money, "field 'refundRadioOnlyMoney'");
        target.refundRadioOnlyMoney = finder.castView(view, R.id.refund_radio_only_money, "field 'refundRadioOnlyMoney'");
        view = finder.findRequiredView(source, R.id.refund_radio_with_goods, "field 'refundRadioWithGoods'");
        target.refundRadioWithGoods = finder.castView(view, R.id.refund_radio_with_goods, "field 'refundRadioWithGoods'");
        view = finder.findRequiredView(source, R.id.pay_radio_group, "field 'payRadioGroup'");
        target.payRadioGroup = finder.castView(view, R.id.pay_radio_group, "field 'payRadioGroup'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
        // payNow is a LinearLayout, so the whole row is clickable rather than a single button; its
        // clicks also go through the debounce.
        view = finder.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onClick'");
        target.payNow = finder.castView(view, R.id.pay_now, "field 'payNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    }

    /**
     * Nulls every field bind assigned, including the click-wired ones; the listeners stay attached
     * to the views, but the activity no longer references them.
     */
    @Override public void unbind(T target) {
        target.orderDetailItemImg = null;
        target.orderDetailItemTitle = null;
        target.orderDetailItemSku = null;
        target.orderDetailItemPriceAndNum = null;
        target.orderDetailRefund = null;
        target.orderDetailRefundStatus = null;
        target.activityInfo = null;
        target.orderDetailDivider = null;
        target.buyTitle = null;
        target.countLeft = null;
        target.btnDiminishing = null;
        target.buyNum = null;
        target.btnIncreasing = null;
        target.billInfo = null;
        target.orderDetailInfo = null;
        target.name = null;
        target.phoneNum = null;
        target.payTitle = null;
        target.tvPayAli = null;
        target.tvPayWechat = null;
        target.payTypeArea = null;
        target.refundRadioOnlyMoney = null;
        target.refundRadioWithGoods = null;
        target.payRadioGroup = null;
        target.scrollView = null;
        target.totalPrice = null;
        target.payNow = null;
    }
}
