/*
 * Attaches MerchantModifyPwdActivity's annotated view fields to views found in a source, and
 * detaches them again. bind looks up each view by id through the Finder, casts it to the field's
 * type and assigns it to the target. unbind sets every one of those same fields back to null.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

// Generated code from Butter Knife. Do not modify!
public class MerchantModifyPwdActivity$$ViewBinder<T extends MerchantModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field description in its message, if the id is
    // missing, so every id here must exist in the layout.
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
    // divider is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // After unbind the target's view fields are null, so they must not be used until bind runs
    // again.
    target.editPasswordOldContent = null;
    target.changePasswordOldArea = null;
    target.editPasswordNewContent = null;
    target.editPasswordConfirmContent = null;
    target.editPasswordBtn = null;
    target.divider = null;
  }
}
