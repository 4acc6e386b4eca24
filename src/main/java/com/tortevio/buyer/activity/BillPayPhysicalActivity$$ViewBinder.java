/*
 * Binds every view field of BillPayPhysicalActivity to its view in the inflated layout, and wires
 * that activity's single onClick handler to the clickable views. bind runs once, after the layout
 * is set. It finds each required view by resource id, casts it to the field's type and stores it
 * on the target. For six of the ids it also attaches a debouncing click listener that forwards to
 * target.onClick. unbind reverses only the field assignments by setting each bound field back to
 * null.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * Typed to T so the same binder also serves subclasses of the activity; the fields it writes are
 * package-visible, which is why this class must stay in the activity's package.
 */
public class BillPayPhysicalActivity$$ViewBinder<T extends BillPayPhysicalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder resolves ids against source, the activity here. A missing id makes
     * findRequiredView fail, and a view of the wrong class makes castView fail. So the layout and
     * the field types must agree, or binding stops at the first mismatch. The quoted text only
     * labels the field in that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reuses the local view, which is why a listener must be attached before the
        // next findRequiredView overwrites it.
        view = finder.findRequiredView(source, R.id.bill_info_buyer_logistics, "field 'billInfoBuyerLogistics'");
        target.billInfoBuyerLogistics = finder.castView(view, R.id.bill_info_buyer_logistics, "field 'billInfoBuyerLogistics'");
        view = finder.findRequiredView(source, R.id.order_detail_name, "field 'orderDetailName'");
        target.orderDetailName = finder.castView(view, R.id.order_detail_name, "field 'orderDetailName'");
        view = finder.findRequiredView(source, R.id.order_detail_phone, "field 'orderDetailPhone'");
        target.orderDetailPhone = finder.castView(view, R.id.order_detail_phone, "field 'orderDetailPhone'");
        view = finder.findRequiredView(source, R.id.order_detail_address_detail, "field 'orderDetailAddressDetail'");
        target.orderDetailAddressDetail = finder.castView(view, R.id.order_detail_address_detail, "field 'orderDetailAddressDetail'");
        view = finder.findRequiredView(source, R.id.order_detail_receiver_info, "field 'orderDetailReceiverInfo'");
        target.orderDetailReceiverInfo = finder.castView(view, R.id.order_detail_receiver_info, "field 'orderDetailReceiverInfo'");
        // The description names both the field and onClick because this view feeds the field and
        // the click handler; the address row opens address selection through it.
        view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handed off on the main thread. A quick double tap therefore reaches target.onClick
        // once, which matters most for pay now.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
            // target is captured as final, so the listener keeps a reference to the activity for
            // as long as the view holds the listener.
            target.onClick(v);
            }
        });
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
        // No castView here because the field is declared as plain View, so any view class is
        // accepted for the divider.
        target.orderDetailDivider = view;
        view = finder.findRequiredView(source, R.id.buy_title, "field 'buyTitle'");
        target.buyTitle = finder.castView(view, R.id.buy_title, "field 'buyTitle'");
        view = finder.findRequiredView(source, R.id.count_left, "field 'countLeft'");
        target.countLeft = finder.castView(view, R.id.count_left, "field 'countLeft'");
        // Decrease quantity button: bound to the field so the activity can enable or disable it,
        // and wired to onClick for the decrement.
        view = finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
        target.btnDiminishing = finder.castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
            target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
        target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
        // Increase quantity button, same pattern as decrease; onClick tells the two apart by view
        // id.
        view = finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
        target.btnIncreasing = finder.castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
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
        view = finder.findRequiredView(source, R.id.pay_title, "field 'payTitle'");
        target.payTitle = finder.castView(view, R.id.pay_title, "field 'payTitle'");
        // The text labels next to the pay-type radio buttons are clickable too; onClick checks the
        // matching radio button for them.
        view = finder.findRequiredView(source, R.id.tv_pay_ali, "field 'tvPayAli' and method 'onClick'");
        target.tvPayAli = finder.castView(view, R.id.tv_pay_ali, "field 'tvPayAli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
            target.onClick(v);
            }
        });
        // WeChat label, routed to the same onClick as the Alipay label and distinguished by id.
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
        view = finder.findRequiredView(source, R.id.bill_info_pay_type_alipay, "field 'billInfoPayTypeAlipay'");
        target.billInfoPayTypeAlipay = finder.castView(view, R.id.bill_info_pay_type_alipay, "field 'billInfoPayTypeAlipay'");
        view = finder.findRequiredView(source, R.id.bill_info_pay_type_wechat, "field 'billInfoPayTypeWechat'");
        target.billInfoPayTypeWechat = finder.castView(view, R.id.bill_info_pay_type_wechat, "field 'billInfoPayTypeWechat'");
        view = finder.findRequiredView(source, R.id.pay_radio_group, "field 'payRadioGroup'");
        target.payRadioGroup = finder.castView(view, R.id.pay_radio_group, "field 'payRadioGroup'");
        view = finder.findRequiredView(source, R.id.bill_info_pay_type, "field 'billInfoPayType'");
        target.billInfoPayType = finder.castView(view, R.id.bill_info_pay_type, "field 'billInfoPayType'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
        // Pay now is the only view here whose click leads to order creation, so its debouncing is
        // what keeps a double tap from submitting twice.
        view = finder.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onClick'");
        target.payNow = finder.castView(view, R.id.pay_now, "field 'payNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
            target.onClick(v);
            }
        });
        // Last binding; the leave-message edit text is read only when the order is submitted.
        view = finder.findRequiredView(source, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
        target.orderDetailLeaveMessage = finder.castView(view, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity no longer holds view
     * references after unbinding. The click listeners set in bind are left on the views.
     */
    @Override public void unbind(T target) {
        target.billInfoBuyerLogistics = null;
        target.orderDetailName = null;
        target.orderDetailPhone = null;
        target.orderDetailAddressDetail = null;
        target.orderDetailReceiverInfo = null;
        target.head = null;
        target.orderDetailItemImg = null;
        target.orderDetailItemTitle = null;
        target.orderDetailItemSku = null;
        target.orderDetailItemPriceAndNum = null;
        target.orderDetailRefund = null;
        target.orderDetailRefundStatus = null;
        target.activityInfo = null;
        // The divider is cleared like the others even though it was assigned without a cast.
        target.orderDetailDivider = null;
        target.buyTitle = null;
        target.countLeft = null;
        target.btnDiminishing = null;
        target.buyNum = null;
        target.btnIncreasing = null;
        target.billInfo = null;
        target.orderDetailInfo = null;
        target.payTitle = null;
        target.tvPayAli = null;
        target.tvPayWechat = null;
        target.payTypeArea = null;
        target.billInfoPayTypeAlipay = null;
        target.billInfoPayTypeWechat = null;
        target.payRadioGroup = null;
        target.billInfoPayType = null;
        target.scrollView = null;
        target.totalPrice = null;
        target.payNow = null;
        target.orderDetailLeaveMessage = null;
    }
}
