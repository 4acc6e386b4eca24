/*
 * Connects PhoneBindActivity's two buttons and two text fields using ButterKnife, casting each
 * required view into its field. Both buttons also get a DebouncingOnClickListener that forwards to
 * target.onClick, which switches on the view id. unbind nulls all four fields.
 */
package com.tortevio.activity;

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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields get no listener here; the activity attaches its own TextWatchers after
    // binding.
    target.phoneNumber = finder.castView(finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'"), R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
    target.bind = finder.castView(view, R.id.bind, "field 'bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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
