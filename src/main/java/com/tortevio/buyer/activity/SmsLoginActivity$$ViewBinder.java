/*
 * Binds the SMS login screen's views into the activity's fields and routes clicks to it. bind
 * finds each view by id in the source, casts it into the matching field of the target, and gives
 * four clickable views a debounced listener that forwards to target.onClick, which then switches
 * on the view id. unbind clears the five view fields afterwards.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class SmsLoginActivity$$ViewBinder<T extends com.tortevio.buyer.activity.SmsLoginActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description if the layout lacks that id, so
   * binding stops there instead of leaving a null field.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = finder.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'");
    // The debounced listener filters rapid repeat clicks before forwarding the view to the
    // activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'onClick'");
    target.pwdLogin = finder.castView(view, R.id.pwdLogin, "field 'pwdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    // The WeChat button gets only a click listener and no field, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.wechatLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.getVerificationCode = null;
    target.phoneNumber = null;
    target.login = null;
    target.pwdLogin = null;
    target.verifyCode = null;
  }
}
