/*
 * Binds the code input and next button of a ConsumeCodeCheckActivity and routes clicks on next and
 * on the scan area to its onClick. The scan area gets only a listener and no field, so unbind
 * clears just the two fields.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ConsumeCodeCheckActivity$$ViewBinder<T extends ConsumeCodeCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.consume_code_edit, "field 'consumeCodeEdit'");
        target.consumeCodeEdit = finder.castView(view, R.id.consume_code_edit, "field 'consumeCodeEdit'");
        view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = finder.castView(view, R.id.next, "field 'next'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a fast double
        // tap does not call onClick twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.code_scan_area, "method 'onClick'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
    }

    @Override public void unbind(T target) {
        target.consumeCodeEdit = null;
        target.next = null;
    }
}
