/*
 * Attaches the detail screen's view fields to its layout. bind finds each view by resource id
 * through the Finder, casts it to the type of the matching field on the target and assigns it.
 * unbind sets the same eight fields back to null. Every lookup uses findRequiredView, so if the
 * layout lacks one of these ids, bind throws with the quoted field name in its message instead of
 * leaving the field null. bind has to run after the layout is set.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.widget.viewgroup.AT_MOST_ListView;

public class ConsumeCodeDetailActivity$$ViewBinder<T extends ConsumeCodeDetailActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// castView takes its target type from the field, here SimpleDraweeView, so a view of
		// another class at this id fails the cast during bind.
		target.orderDetailItemImg = finder.castView((View) finder.findRequiredView(source, R.id.item_img, "field 'orderDetailItemImg'"), R.id.item_img, "field 'orderDetailItemImg'");
		target.detailItemName = finder.castView((View) finder.findRequiredView(source, R.id.detail_item_name, "field 'detailItemName'"), R.id.detail_item_name, "field 'detailItemName'");
		target.orderId = finder.castView((View) finder.findRequiredView(source, R.id.order_id, "field 'orderId'"), R.id.order_id, "field 'orderId'");
		target.useTime = finder.castView((View) finder.findRequiredView(source, R.id.use_time, "field 'useTime'"), R.id.use_time, "field 'useTime'");
		target.contacts = finder.castView((View) finder.findRequiredView(source, R.id.contacts, "field 'contacts'"), R.id.contacts, "field 'contacts'");
		target.contactsPhone = finder.castView((View) finder.findRequiredView(source, R.id.contacts_phone, "field 'contactsPhone'"), R.id.contacts_phone, "field 'contactsPhone'");
		target.checkTime = finder.castView((View) finder.findRequiredView(source, R.id.check_time, "field 'checkTime'"), R.id.check_time, "field 'checkTime'");
		target.consumeCodeList = finder.castView((View) finder.findRequiredView(source, R.id.consume_code_list, "field 'consumeCodeList'"), R.id.consume_code_list, "field 'consumeCodeList'");
	}

	@Override
	public void unbind(T target) {
		target.orderDetailItemImg = null;
		target.detailItemName = null;
		target.orderId = null;
		target.useTime = null;
		target.contacts = null;
		target.contactsPhone = null;
		target.checkTime = null;
		target.consumeCodeList = null;
	}
}
