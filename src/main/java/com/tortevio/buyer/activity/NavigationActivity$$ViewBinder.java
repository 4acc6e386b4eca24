/*
 * Binds NavigationActivity. It stores the radio group in navigationRadioGroup and routes taps on
 * the two provider rows and on the cancel and OK buttons to the single onClick, which tells them
 * apart by view id. Each of these views must be in the layout, or findRequiredView fails.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class NavigationActivity$$ViewBinder<T extends com.tortevio.buyer.activity.NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_radio_group, "field 'navigationRadioGroup'");
    target.navigationRadioGroup = finder.castView(view, R.id.navigation_radio_group, "field 'navigationRadioGroup'");
    // The view local is reused, so each listener is attached right after its own lookup; only the
    // radio group is kept as a field.
    view = finder.findRequiredView(source, R.id.navigation_gaode, "method 'onClick'");
    // Each tap passes through a DebouncingOnClickListener, so taps in quick succession are not all
    // delivered to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_baidu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.navigationRadioGroup = null;
  }
}
