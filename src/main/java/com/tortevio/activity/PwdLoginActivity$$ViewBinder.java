/*
 * Binds the login screen's phone field, password field and login button by id, and sends clicks on
 * the login button to the activity's no-argument onClick. The password field is looked up under
 * R.id.verifyCode. The click goes through DebouncingOnClickListener, which ignores further clicks
 * until it re-enables itself on the main thread. unbind nulls the three fields but leaves the
 * listener on the button.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class PwdLoginActivity$$ViewBinder<T extends com.tortevio.activity.PwdLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'password'");
    target.password = finder.castView(view, R.id.verifyCode, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.phoneNumber = null;
    target.password = null;
    target.login = null;
  }
}
