/*
 * Binds NavigationActivity's views through ButterKnife. It stores the radio group in its field and
 * routes clicks on four views (the two app rows, cancel and OK) to the activity's single onClick
 * method, which branches on the view id. Every lookup uses findRequiredView, so each of these ids
 * must exist in the source layout. unbind clears only the field and leaves the listeners attached.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class NavigationActivity$$ViewBinder<T extends com.tortevio.activity.NavigationActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field or method, and ButterKnife uses it in the
   * error it raises when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_radio_group, "field 'navigationRadioGroup'");
    target.navigationRadioGroup = finder.<RadioGroup>castView(view, R.id.navigation_radio_group, "field 'navigationRadioGroup'");
    // All four listeners are debounced and call the same target.onClick, so the branching on view
    // id lives in the activity.
    view = finder.findRequiredView(source, R.id.navigation_gaode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_baidu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the radio group field is cleared, because it is the only view stored on the target.
   */
  @Override public void unbind(T target) {
    target.navigationRadioGroup = null;
  }
}
