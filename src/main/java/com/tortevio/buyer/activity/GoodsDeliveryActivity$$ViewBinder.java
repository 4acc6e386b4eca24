/*
 * Connects GoodsDeliveryActivity's view fields to its layout and sends its clicks back into it.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target. The scan area, the company selector and the send button each get a debouncing click
 * listener that calls the target's single onClick, which tells them apart by view id. unbind
 * clears the same seven fields, so bind must run before the activity touches any of them.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class GoodsDeliveryActivity$$ViewBinder<T extends com.tortevio.buyer.activity.GoodsDeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description rather than returning null when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.company_logistics_id, "field 'companyLogisticsId'");
    target.companyLogisticsId = finder.castView(view, R.id.company_logistics_id, "field 'companyLogisticsId'");
    view = finder.findRequiredView(source, R.id.logistics_code_edit, "field 'logisticsCodeEdit'");
    target.logisticsCodeEdit = finder.castView(view, R.id.logistics_code_edit, "field 'logisticsCodeEdit'");
    view = finder.findRequiredView(source, R.id.code_scan_area, "field 'codeScanArea' and method 'onClick'");
    target.codeScanArea = finder.castView(view, R.id.code_scan_area, "field 'codeScanArea'");
    // The clicked view is passed through so onClick can switch on its id, and debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.consume_code_area, "field 'consumeCodeArea'");
    target.consumeCodeArea = finder.castView(view, R.id.consume_code_area, "field 'consumeCodeArea'");
    view = finder.findRequiredView(source, R.id.company_select, "field 'companySelect'");
    target.companySelect = finder.castView(view, R.id.company_select, "field 'companySelect'");
    view = finder.findRequiredView(source, R.id.company_select_area, "field 'companySelectArea' and method 'onClick'");
    target.companySelectArea = finder.castView(view, R.id.company_select_area, "field 'companySelectArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here, and the listeners set in bind stay on their
    // views.
    target.companyLogisticsId = null;
    target.logisticsCodeEdit = null;
    target.codeScanArea = null;
    target.consumeCodeArea = null;
    target.companySelect = null;
    target.companySelectArea = null;
    target.send = null;
  }
}
