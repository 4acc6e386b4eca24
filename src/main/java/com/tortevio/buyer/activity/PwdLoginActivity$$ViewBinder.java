/*
 * Connects PwdLoginActivity's phone, password and login views to its fields, and routes clicks on
 * the login and forget-password views to the activity's handlers through ButterKnife.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class PwdLoginActivity$$ViewBinder<T extends PwdLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    // The password field is bound to the view whose id is verifyCode.
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'password'");
    target.password = finder.castView(view, R.id.verifyCode, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // DebouncingOnClickListener ignores extra clicks that come before its reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    // The forget-password view gets only a click listener and no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.forgetPwd, "method 'onClickForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickForgetPwd();
      }
    });
  }

  /**
   * Only the three bound fields are nulled; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.phoneNumber = null;
    target.password = null;
    target.login = null;
  }
}
