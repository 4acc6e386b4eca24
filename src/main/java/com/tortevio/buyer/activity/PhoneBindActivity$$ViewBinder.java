/*
 * Connects PhoneBindActivity to its layout by storing the code button, phone field, bind button
 * and code field in its fields. Clicks on the two buttons are forwarded to its onClick. unbind
 * clears the four fields, but the listeners stay on the views.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = finder.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'");
    // Debounced, so a quick double tap on the code button sends one code request rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The two text fields get no click listener; PhoneBindActivity attaches text watchers to them
    // instead.
    target.phoneNumber = finder.castView(finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'"), R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
    target.bind = finder.castView(view, R.id.bind, "field 'bind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.verifyCode = finder.castView(finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'"), R.id.verifyCode, "field 'verifyCode'");
  }

  @Override public void unbind(T target) {
    target.getVerificationCode = null;
    target.phoneNumber = null;
    target.bind = null;
    target.verifyCode = null;
  }
}
