/*
 * Butter Knife view binder for DefaultLoginActivity. bind looks up each annotated view in source
 * and casts it into the target's matching field. Clicks on the close, WeChat, phone-number and
 * agreement views are routed to target.onClick. findRequiredView throws when an id is missing from
 * the layout, so all six views must be present. unbind clears the six fields so the activity stops
 * referencing the views.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class DefaultLoginActivity$$ViewBinder<T extends com.tortevio.buyer.activity.DefaultLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for each clickable item. Each view is found once, stored
    // in its field, and then given its listener.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // runs on the main thread. A quick double tap therefore yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two title views get no listener; they are only found and cast into their fields.
    target.welcomeTitle = finder.castView(finder.findRequiredView(source, R.id.welcomeTitle, "field 'welcomeTitle'"), R.id.welcomeTitle, "field 'welcomeTitle'");
    target.subWelecomeTitle = finder.castView(finder.findRequiredView(source, R.id.subWelecomeTitle, "field 'subWelecomeTitle'"), R.id.subWelecomeTitle, "field 'subWelecomeTitle'");
    view = finder.findRequiredView(source, R.id.wechatLogin, "field 'wechatLogin' and method 'onClick'");
    target.wechatLogin = finder.castView(view, R.id.wechatLogin, "field 'wechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNumberLogin, "field 'phoneNumberLogin' and method 'onClick'");
    target.phoneNumberLogin = finder.castView(view, R.id.phoneNumberLogin, "field 'phoneNumberLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.agreementTitle, "field 'agreementTitle' and method 'onClick'");
    target.agreementTitle = finder.castView(view, R.id.agreementTitle, "field 'agreementTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.close = null;
    target.welcomeTitle = null;
    target.subWelecomeTitle = null;
    target.wechatLogin = null;
    target.phoneNumberLogin = null;
    target.agreementTitle = null;
  }
}
