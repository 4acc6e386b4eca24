/*
 * Binds the settings rows, the logout button and two labels to SettingActivity fields, and routes
 * their clicks. Six click sources forward to the shared onClick(View), which switches on the
 * clicked id. The welcomeVideo view instead calls goToWelcomeVideoPage. Every lookup is required,
 * so a layout missing any of these ids fails during bind. unbind nulls the eight fields but does
 * not remove any listener.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortevio.R;

public class SettingActivity$$ViewBinder<T extends com.tortevio.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named settingSuggestArea holds the view with id setting_personal_info_area. Its
    // click reaches the personal-info case in onClick.
    view = finder.findRequiredView(source, R.id.setting_personal_info_area, "field 'settingSuggestArea' and method 'onClick'");
    target.settingSuggestArea = finder.castView(view, R.id.setting_personal_info_area, "field 'settingSuggestArea'");
    // Each listener is a DebouncingOnClickListener, which ignores further clicks until it
    // re-enables itself on the main thread. A second tap arriving before then does not start a
    // second screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_push_setting, "field 'settingPushSetting' and method 'onClick'");
    target.settingPushSetting = finder.castView(view, R.id.setting_push_setting, "field 'settingPushSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_clear_area, "field 'settingClearArea' and method 'onClick'");
    target.settingClearArea = finder.castView(view, R.id.setting_clear_area, "field 'settingClearArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_about_area, "field 'settingAboutArea' and method 'onClick'");
    target.settingAboutArea = finder.castView(view, R.id.setting_about_area, "field 'settingAboutArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The version-check area is bound only as a field. Its clicks come from the inner
    // setting_tortevio_version_check view bound further down.
    view = finder.findRequiredView(source, R.id.setting_tortevio_version_check_area, "field 'settingTortevioVersionCheck'");
    target.settingTortevioVersionCheck = finder.castView(view, R.id.setting_tortevio_version_check_area, "field 'settingTortevioVersionCheck'");
    view = finder.findRequiredView(source, R.id.info_exit_login_btn, "field 'infoExitLoginBtn' and method 'onClick'");
    target.infoExitLoginBtn = finder.castView(view, R.id.info_exit_login_btn, "field 'infoExitLoginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // size and appVersion are labels that the activity writes to, so they get no listener.
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.app_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_version, "field 'appVersion'");
    // Without this listener the version-check case in onClick would never run, since the enclosing
    // area registers none.
    view = finder.findRequiredView(source, R.id.setting_tortevio_version_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // welcomeVideo has its own no-argument handler, so it is not among the ids that onClick
    // switches on.
    view = finder.findRequiredView(source, R.id.welcomeVideo, "method 'goToWelcomeVideoPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.goToWelcomeVideoPage();
        }
      });
  }

  /**
   * The two views bound only for clicks have no field, so there is nothing for them to clear.
   */
  @Override public void unbind(T target) {
    target.settingSuggestArea = null;
    target.settingPushSetting = null;
    target.settingClearArea = null;
    target.settingAboutArea = null;
    target.settingTortevioVersionCheck = null;
    target.infoExitLoginBtn = null;
    target.size = null;
    target.appVersion = null;
  }
}
