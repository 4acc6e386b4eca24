/*
 * Butter Knife binder that wires SmsLoginActivity's views. bind looks up each required id in
 * source and stores five of the views in the target's fields. It routes clicks on
 * getVerificationCode, login, pwdLogin and wechatLogin to target.onClick through
 * DebouncingOnClickListener. unbind clears the same five fields.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

// Generated code from Butter Knife. Do not modify!
public class SmsLoginActivity$$ViewBinder<T extends com.tortevio.activity.SmsLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error Butter Knife raises when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = finder.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to
        // the single onClick switch.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'onClick'");
    target.pwdLogin = finder.castView(view, R.id.pwdLogin, "field 'pwdLogin'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    // wechatLogin only gets a click handler and is never stored, so unbind has no field to clear
    // for it.
    view = finder.findRequiredView(source, R.id.wechatLogin, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the bound views so the activity no longer holds them; the click listeners stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.getVerificationCode = null;
    target.phoneNumber = null;
    target.login = null;
    target.pwdLogin = null;
    target.verifyCode = null;
  }
}
