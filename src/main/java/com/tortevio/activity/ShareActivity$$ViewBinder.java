/*
 * Binds the views of ShareActivity's layout into its fields and routes their clicks to its single
 * onClick method. bind looks up each id in the source, stores the cast view in the matching field
 * where one exists, and attaches a click listener that forwards to target.onClick, so
 * ShareActivity chooses the action by view id. unbind clears the stored fields so the activity no
 * longer holds those views. bind must run after the layout is inflated, since every lookup is
 * required.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ShareActivity$$ViewBinder<T extends com.tortevio.activity.ShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent, and the description string ("field ...
   * and method ...") is what ButterKnife puts into that failure message, so it names which binding
   * broke. The same local view is reused for every id, and each listener is attached right after
   * the lookup for its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.QQAuth, "field 'QQAuth' and method 'onClick'");
    // castView casts the found view to the field's declared type, which is TextView for all of
    // these buttons and ImageView for code.
    target.QQAuth = finder.castView(view, R.id.QQAuth, "field 'QQAuth'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, and every
    // listener here forwards to the same target.onClick, so one tap reaches onClick once and the
    // id switch there picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.DelQQAuth, "field 'DelQQAuth' and method 'onClick'");
    target.DelQQAuth = finder.castView(view, R.id.DelQQAuth, "field 'DelQQAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WeixinAuth, "field 'WeixinAuth' and method 'onClick'");
    target.WeixinAuth = finder.castView(view, R.id.WeixinAuth, "field 'WeixinAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.DelWeixinAuth, "field 'DelWeixinAuth' and method 'onClick'");
    target.DelWeixinAuth = finder.castView(view, R.id.DelWeixinAuth, "field 'DelWeixinAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SinaWeiboAuth, "field 'SinaWeiboAuth' and method 'onClick'");
    target.SinaWeiboAuth = finder.castView(view, R.id.SinaWeiboAuth, "field 'SinaWeiboAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.DelSinaAuth, "field 'DelSinaAuth' and method 'onClick'");
    target.DelSinaAuth = finder.castView(view, R.id.DelSinaAuth, "field 'DelSinaAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareQQ, "field 'shareQQ' and method 'onClick'");
    target.shareQQ = finder.castView(view, R.id.shareQQ, "field 'shareQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareSina, "field 'shareSina' and method 'onClick'");
    target.shareSina = finder.castView(view, R.id.shareSina, "field 'shareSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareWeChat, "field 'shareWeChat' and method 'onClick'");
    target.shareWeChat = finder.castView(view, R.id.shareWeChat, "field 'shareWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scancode, "field 'scancode' and method 'onClick'");
    target.scancode = finder.castView(view, R.id.scancode, "field 'scancode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.createCode, "field 'createCode' and method 'onClick'");
    target.createCode = finder.castView(view, R.id.createCode, "field 'createCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // code is only stored, with no listener, because it displays the generated QR bitmap and is
    // not a button.
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // From here on, encrypt, decrypt, embedKey, shareWeChatCirce and getAppKey get click listeners
    // but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.encrypt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.decrypt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.embedKey, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareWeChatCirce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getAppKey, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned. The click listeners stay attached to the
   * views, and they still hold target.
   */
  @Override public void unbind(T target) {
    target.QQAuth = null;
    target.DelQQAuth = null;
    target.WeixinAuth = null;
    target.DelWeixinAuth = null;
    target.SinaWeiboAuth = null;
    target.DelSinaAuth = null;
    target.shareQQ = null;
    target.shareSina = null;
    target.shareWeChat = null;
    target.scancode = null;
    target.createCode = null;
    target.code = null;
  }
}
