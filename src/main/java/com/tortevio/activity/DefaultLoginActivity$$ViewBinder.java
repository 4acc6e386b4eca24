/*
 * Binds the login screen's six views into DefaultLoginActivity's fields and routes clicks on four
 * of them to its single onClick method. In bind, each view is found by id in the source, cast and
 * stored, and the four clickable ones get a debouncing listener. The title and subtitle are stored
 * as fields only. unbind clears the same six fields.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class DefaultLoginActivity$$ViewBinder<T extends DefaultLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, when the id is absent from the
    // layout, so every view bound here must exist.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // Each listener forwards the clicked view to the activity's onClick, which tells the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.welcomeTitle, "field 'welcomeTitle'");
    target.welcomeTitle = finder.castView(view, R.id.welcomeTitle, "field 'welcomeTitle'");
    view = finder.findRequiredView(source, R.id.subWelecomeTitle, "field 'subWelecomeTitle'");
    target.subWelecomeTitle = finder.castView(view, R.id.subWelecomeTitle, "field 'subWelecomeTitle'");
    view = finder.findRequiredView(source, R.id.wechatLogin, "field 'wechatLogin' and method 'onClick'");
    target.wechatLogin = finder.castView(view, R.id.wechatLogin, "field 'wechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNumberLogin, "field 'phoneNumberLogin' and method 'onClick'");
    target.phoneNumberLogin = finder.castView(view, R.id.phoneNumberLogin, "field 'phoneNumberLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreementTitle, "field 'agreementTitle' and method 'onClick'");
    target.agreementTitle = finder.castView(view, R.id.agreementTitle, "field 'agreementTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set on
    // the views are not removed here.
    target.close = null;
    target.welcomeTitle = null;
    target.subWelecomeTitle = null;
    target.wechatLogin = null;
    target.phoneNumberLogin = null;
    target.agreementTitle = null;
  }
}
