/*
 * Looks up each of the eight views that a ConsumeCodeDetailActivity displays, by resource id, in
 * the given source. It casts each view to the type of the matching field and stores it there, and
 * unbind sets those same fields back to null. Every lookup is passed a description naming the
 * field it fills, and that name appears in the error ButterKnife raises when a required view is
 * missing.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class ConsumeCodeDetailActivity$$ViewBinder<T extends ConsumeCodeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are fetched and cast one at a time into the shared local, so a missing or wrongly typed
   * id stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consume_code_num, "field 'consumeCodeNum'");
    target.consumeCodeNum = finder.castView(view, R.id.consume_code_num, "field 'consumeCodeNum'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'orderDetailItemImg'");
    target.orderDetailItemImg = finder.castView(view, R.id.item_img, "field 'orderDetailItemImg'");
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
  }

  /**
   * Clears exactly the eight fields that bind filled, so the activity holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.consumeCodeNum = null;
    target.orderDetailItemImg = null;
    target.detailItemName = null;
    target.orderId = null;
    target.useTime = null;
    target.contacts = null;
    target.contactsPhone = null;
    target.checkTime = null;
  }
}
