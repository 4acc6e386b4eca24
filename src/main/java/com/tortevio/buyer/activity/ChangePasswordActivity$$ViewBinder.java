/*
 * Connects ChangePasswordActivity's six view fields to their layout views by resource id when
 * ButterKnife.bind is called on the activity, and clears them again in unbind. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time with a message naming
 * the field. No click listeners are set here; only field references are assigned.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, then casts it to the field's declared type, e.g.
    // ClearEditText for the old-password box.
    view = finder.findRequiredView(source, R.id.edit_password_old_content, "field 'editPasswordOldContent'");
    target.editPasswordOldContent = finder.castView(view, R.id.edit_password_old_content, "field 'editPasswordOldContent'");
    view = finder.findRequiredView(source, R.id.change_password_old_area, "field 'changePasswordOldArea'");
    target.changePasswordOldArea = finder.castView(view, R.id.change_password_old_area, "field 'changePasswordOldArea'");
    view = finder.findRequiredView(source, R.id.edit_password_new_content, "field 'editPasswordNewContent'");
    target.editPasswordNewContent = finder.castView(view, R.id.edit_password_new_content, "field 'editPasswordNewContent'");
    view = finder.findRequiredView(source, R.id.edit_password_confirm_content, "field 'editPasswordConfirmContent'");
    target.editPasswordConfirmContent = finder.castView(view, R.id.edit_password_confirm_content, "field 'editPasswordConfirmContent'");
    view = finder.findRequiredView(source, R.id.edit_password_btn, "field 'editPasswordBtn'");
    target.editPasswordBtn = finder.castView(view, R.id.edit_password_btn, "field 'editPasswordBtn'");
    // divider is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Setting each field back to null drops the activity's references to the views found in bind.
   */
  @Override public void unbind(T target) {
    target.editPasswordOldContent = null;
    target.changePasswordOldArea = null;
    target.editPasswordNewContent = null;
    target.editPasswordConfirmContent = null;
    target.editPasswordBtn = null;
    target.divider = null;
  }
}
