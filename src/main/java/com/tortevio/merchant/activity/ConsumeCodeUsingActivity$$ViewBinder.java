/*
 * Wires the sixteen views of ConsumeCodeUsingActivity by resource id into its fields, casting each
 * one to its field's type. It also attaches click listeners to three views: the decrease button,
 * the increase button and the check-now button. All three listeners forward to the target's single
 * onClick, which tells the buttons apart by view id, so adding another clickable view means both
 * wiring a listener here and adding a case there. unbind nulls every field that bind set.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ConsumeCodeUsingActivity$$ViewBinder<T extends ConsumeCodeUsingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'orderDetailItemImg'");
    target.orderDetailItemImg = finder.castView(view, R.id.item_img, "field 'orderDetailItemImg'");
    view = finder.findRequiredView(source, R.id.check_time_area, "field 'checkTimeArea'");
    target.checkTimeArea = finder.castView(view, R.id.check_time_area, "field 'checkTimeArea'");
    view = finder.findRequiredView(source, R.id.detail_item_name, "field 'detailItemName'");
    target.detailItemName = finder.castView(view, R.id.detail_item_name, "field 'detailItemName'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.use_time, "field 'useTime'");
    target.useTime = finder.castView(view, R.id.use_time, "field 'useTime'");
    view = finder.findRequiredView(source, R.id.contacts, "field 'contacts'");
    target.contacts = finder.castView(view, R.id.contacts, "field 'contacts'");
    view = finder.findRequiredView(source, R.id.contacts_phone, "field 'contactsPhone'");
    target.contactsPhone = finder.castView(view, R.id.contacts_phone, "field 'contactsPhone'");
    view = finder.findRequiredView(source, R.id.check_time, "field 'checkTime'");
    target.checkTime = finder.castView(view, R.id.check_time, "field 'checkTime'");
    view = finder.findRequiredView(source, R.id.check_code_success, "field 'checkCodeSuccess'");
    target.checkCodeSuccess = finder.castView(view, R.id.check_code_success, "field 'checkCodeSuccess'");
    view = finder.findRequiredView(source, R.id.consume_code_area_scan, "field 'consumeCodeAreaScan'");
    target.consumeCodeAreaScan = finder.castView(view, R.id.consume_code_area_scan, "field 'consumeCodeAreaScan'");
    view = finder.findRequiredView(source, R.id.check_now_area, "field 'checkNowArea'");
    target.checkNowArea = finder.castView(view, R.id.check_now_area, "field 'checkNowArea'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNumTextView'");
    target.buyNumTextView = finder.castView(view, R.id.buy_num, "field 'buyNumTextView'");
    // The description names both the field and the onClick method, so a missing view reports both
    // uses in its error.
    view = finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
    target.btnDiminishing = finder.castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous one
    // has finished on the main thread, so a quick double tap does not change the count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The increase button uses the same debounced forwarding to onClick as the decrease button.
    view = finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
    target.btnIncreasing = finder.castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Debouncing matters most here, because each accepted click on check-now sends a verification
    // request.
    view = finder.findRequiredView(source, R.id.check_now, "field 'checkNow' and method 'onClick'");
    target.checkNow = finder.castView(view, R.id.check_now, "field 'checkNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is bound after the listeners; it is a plain view with no click handling.
    view = finder.findRequiredView(source, R.id.consume_code_num, "field 'consumeCodeNum'");
    target.consumeCodeNum = finder.castView(view, R.id.consume_code_num, "field 'consumeCodeNum'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.orderDetailItemImg = null;
    target.checkTimeArea = null;
    target.detailItemName = null;
    target.orderId = null;
    target.useTime = null;
    target.contacts = null;
    target.contactsPhone = null;
    target.checkTime = null;
    target.checkCodeSuccess = null;
    target.consumeCodeAreaScan = null;
    target.checkNowArea = null;
    target.buyNumTextView = null;
    target.btnDiminishing = null;
    target.btnIncreasing = null;
    target.checkNow = null;
    target.consumeCodeNum = null;
  }
}
