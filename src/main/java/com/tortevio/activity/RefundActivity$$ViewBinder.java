/*
 * Finds the refund rules text view by id and stores it in the activity's refundRulesView field,
 * failing during bind if the layout lacks it. unbind sets that field back to null.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class RefundActivity$$ViewBinder<T extends com.tortevio.activity.RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refundRules, "field 'refundRulesView'");
    target.refundRulesView = finder.castView(view, R.id.refundRules, "field 'refundRulesView'");
  }

  @Override public void unbind(T target) {
    target.refundRulesView = null;
  }
}
