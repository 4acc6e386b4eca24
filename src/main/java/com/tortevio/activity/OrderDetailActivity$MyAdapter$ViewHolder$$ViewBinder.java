/*
 * Fills the code and codeStatus text fields of an order-code row holder from the row view passed
 * as source and clears them in unbind; the ViewHolder constructor triggers it once for each newly
 * inflated row.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class OrderDetailActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.tortevio.activity.OrderDetailActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.code_status, "field 'codeStatus'");
    target.codeStatus = finder.castView(view, R.id.code_status, "field 'codeStatus'");
  }

  @Override public void unbind(T target) {
    target.code = null;
    target.codeStatus = null;
  }
}
