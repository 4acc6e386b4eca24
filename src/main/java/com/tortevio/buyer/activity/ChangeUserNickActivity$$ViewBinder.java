/*
 * Connects ChangeUserNickActivity to its layout. It finds the nickname input and the save button
 * by id in the source and casts them into the target's fields. Save-button clicks go through a
 * debouncing listener to the target's onClick. The description string passed with each lookup
 * names the field and method for the error raised when an id is missing.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ChangeUserNickActivity$$ViewBinder<T extends ChangeUserNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_username_name_content, "field 'changeUsernameNameContent'");
    target.changeUsernameNameContent = finder.castView(view, R.id.change_username_name_content, "field 'changeUsernameNameContent'");
    view = finder.findRequiredView(source, R.id.change_username_save_btn, "field 'changeUsernameSaveBtn' and method 'onClick'");
    target.changeUsernameSaveBtn = finder.castView(view, R.id.change_username_save_btn, "field 'changeUsernameSaveBtn'");
    // DebouncingOnClickListener passes a click on to doClick only when another click has not just
    // been handled, so fast repeated taps on save reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears both view fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.changeUsernameNameContent = null;
    target.changeUsernameSaveBtn = null;
  }
}
