/*
 * Binds the refund rules text view of a RefundActivity into its refundRulesView field through
 * ButterKnife and nulls that field on unbind.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails binding if the layout has no refundRules view.
    view = finder.findRequiredView(source, R.id.refundRules, "field 'refundRulesView'");
    target.refundRulesView = finder.castView(view, R.id.refundRules, "field 'refundRulesView'");
  }

  @Override public void unbind(T target) {
    target.refundRulesView = null;
  }
}
