/*
 * Connects the code-using screen's fields to its layout and sends clicks on its three buttons to
 * one handler. bind finds each required view by resource id, casts it to the field's type and
 * assigns it. For btn_diminishing, btn_increasing and check_now it also sets a click listener that
 * calls the target's onClick with the clicked view. unbind nulls all seventeen fields but leaves
 * the listeners on the views. A missing id or a view of the wrong type makes bind throw.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.widget.viewgroup.AT_MOST_ListView;

public class ConsumeCodeUsingActivity$$ViewBinder<T extends ConsumeCodeUsingActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.orderDetailItemImg = finder.castView((View) finder.findRequiredView(source, R.id.item_img, "field 'orderDetailItemImg'"), R.id.item_img, "field 'orderDetailItemImg'");
		target.checkTimeArea = finder.castView((View) finder.findRequiredView(source, R.id.check_time_area, "field 'checkTimeArea'"), R.id.check_time_area, "field 'checkTimeArea'");
		target.detailItemName = finder.castView((View) finder.findRequiredView(source, R.id.detail_item_name, "field 'detailItemName'"), R.id.detail_item_name, "field 'detailItemName'");
		target.orderId = finder.castView((View) finder.findRequiredView(source, R.id.order_id, "field 'orderId'"), R.id.order_id, "field 'orderId'");
		target.useTime = finder.castView((View) finder.findRequiredView(source, R.id.use_time, "field 'useTime'"), R.id.use_time, "field 'useTime'");
		target.contacts = finder.castView((View) finder.findRequiredView(source, R.id.contacts, "field 'contacts'"), R.id.contacts, "field 'contacts'");
		target.contactsPhone = finder.castView((View) finder.findRequiredView(source, R.id.contacts_phone, "field 'contactsPhone'"), R.id.contacts_phone, "field 'contactsPhone'");
		target.checkTime = finder.castView((View) finder.findRequiredView(source, R.id.check_time, "field 'checkTime'"), R.id.check_time, "field 'checkTime'");
		target.checkCodeSuccess = finder.castView((View) finder.findRequiredView(source, R.id.check_code_success, "field 'checkCodeSuccess'"), R.id.check_code_success, "field 'checkCodeSuccess'");
		// On the target, consumeCodeAreaInut is a LinearLayout and consumeCodeAreaScan is a
		// RelativeLayout, so each id must point at a view of that class.
		target.consumeCodeAreaInut = finder.castView((View) finder.findRequiredView(source, R.id.consume_code_area_inut, "field 'consumeCodeAreaInut'"), R.id.consume_code_area_inut, "field 'consumeCodeAreaInut'");
		target.consumeCodeAreaScan = finder.castView((View) finder.findRequiredView(source, R.id.consume_code_area_scan, "field 'consumeCodeAreaScan'"), R.id.consume_code_area_scan, "field 'consumeCodeAreaScan'");
		// checkNowArea is cast to MaterialRippleLayout; this is the container the activity hides
		// after a successful check.
		target.checkNowArea = finder.castView((View) finder.findRequiredView(source, R.id.check_now_area, "field 'checkNowArea'"), R.id.check_now_area, "field 'checkNowArea'");
		target.consumeCodeList = finder.castView((View) finder.findRequiredView(source, R.id.consume_code_list, "field 'consumeCodeList'"), R.id.consume_code_list, "field 'consumeCodeList'");
		target.buyNumTextView = finder.castView((View) finder.findRequiredView(source, R.id.buy_num, "field 'buyNumTextView'"), R.id.buy_num, "field 'buyNumTextView'");
		// One local is reused for the three clickable views, because each one needs both a field
		// assignment and a listener from the same view.
		View view;
		// The description names both the field and the handler, so the failure message for a
		// missing id covers both uses.
		view = (View) finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
		target.btnDiminishing = finder.castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
		// DebouncingOnClickListener drops a click that arrives before the previous one is released
		// on the next main-thread pass, so a quick double tap does not reach onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// All three listeners call the same method; onClick tells them apart by view id.
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
		target.btnIncreasing = finder.castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.check_now, "field 'checkNow' and method 'onClick'");
		target.checkNow = finder.castView(view, R.id.check_now, "field 'checkNow'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

	}

	@Override
	public void unbind(T target) {
		target.orderDetailItemImg = null;
		target.checkTimeArea = null;
		target.detailItemName = null;
		target.orderId = null;
		target.useTime = null;
		target.contacts = null;
		target.contactsPhone = null;
		target.checkTime = null;
		target.checkCodeSuccess = null;
		target.consumeCodeAreaInut = null;
		target.consumeCodeAreaScan = null;
		target.checkNowArea = null;
		target.consumeCodeList = null;
		target.buyNumTextView = null;
		target.btnDiminishing = null;
		target.btnIncreasing = null;
		target.checkNow = null;
	}
}
