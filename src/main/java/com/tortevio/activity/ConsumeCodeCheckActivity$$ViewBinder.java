/*
 * Wires ConsumeCodeCheckActivity to its layout. consumeCodeEdit and next are looked up as required
 * views and assigned. Clicks on next, check_history and code_scan_area all go to target.onClick
 * through ButterKnife's debouncing listener. The last two get a click handler but no field, so
 * unbind nulls just the two fields.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ConsumeCodeCheckActivity$$ViewBinder<T extends ConsumeCodeCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.consumeCodeEdit = finder.castView(finder.findRequiredView(source, R.id.consume_code_edit, "field 'consumeCodeEdit'"), R.id.consume_code_edit, "field 'consumeCodeEdit'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity keeps no reference to this view.
    view = finder.findRequiredView(source, R.id.check_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_scan_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.consumeCodeEdit = null;
    target.next = null;
  }
}
