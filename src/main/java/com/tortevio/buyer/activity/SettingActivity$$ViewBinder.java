/*
 * Binds SettingActivity's views. Nine views are stored in fields, seven ids get a debounced
 * listener that forwards to target.onClick, and welcomeVideo gets one that calls
 * goToWelcomeVideoPage. Five ids serve as both a field and a click target. The version-check area,
 * size, app_version and contactUs are stored as fields only. unbind nulls the nine fields and
 * leaves the listeners in place.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * findRequiredView throws when an id is missing. Click-only ids such as
 * setting_tortevio_version_check, contactUsBtn and welcomeVideo must exist in the layout even though
 * they have no field.
 */
public class SettingActivity$$ViewBinder<T extends com.tortevio.buyer.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field settingSuggestArea holds the view with id setting_personal_info_area; the quoted
    // text uses the field name so that an error points at it.
    view = finder.findRequiredView(source, R.id.setting_personal_info_area, "field 'settingSuggestArea' and method 'onClick'");
    target.settingSuggestArea = finder.castView(view, R.id.setting_personal_info_area, "field 'settingSuggestArea'");
    // Each onClick listener passes the clicked view on, and SettingActivity.onClick switches on
    // its id, so a click on an id without a matching case there does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_push_setting, "field 'settingPushSetting' and method 'onClick'");
    target.settingPushSetting = finder.castView(view, R.id.setting_push_setting, "field 'settingPushSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_clear_area, "field 'settingClearArea' and method 'onClick'");
    target.settingClearArea = finder.castView(view, R.id.setting_clear_area, "field 'settingClearArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about_area, "field 'settingAboutArea' and method 'onClick'");
    target.settingAboutArea = finder.castView(view, R.id.setting_about_area, "field 'settingAboutArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The version check area is only a field. Its clicks are wired through
    // setting_tortevio_version_check, a different id.
    view = finder.findRequiredView(source, R.id.setting_tortevio_version_check_area, "field 'settingTortevioVersionCheck'");
    target.settingTortevioVersionCheck = finder.castView(view, R.id.setting_tortevio_version_check_area, "field 'settingTortevioVersionCheck'");
    view = finder.findRequiredView(source, R.id.info_exit_login_btn, "field 'infoExitLoginBtn' and method 'onClick'");
    target.infoExitLoginBtn = finder.castView(view, R.id.info_exit_login_btn, "field 'infoExitLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // size and app_version are display-only; the activity writes the cache size and the newest
    // version name into them.
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.app_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_version, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.contactUs, "field 'contactBusinessView'");
    // contactBusinessView is declared as a plain View, so the found view is assigned without
    // castView.
    target.contactBusinessView = view;
    view = finder.findRequiredView(source, R.id.setting_tortevio_version_check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contactUsBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // goToWelcomeVideoPage takes no parameter, so p0 is not passed on.
    view = finder.findRequiredView(source, R.id.welcomeVideo, "method 'goToWelcomeVideoPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToWelcomeVideoPage();
      }
    });
  }

  @Override public void unbind(T target) {
    target.settingSuggestArea = null;
    target.settingPushSetting = null;
    target.settingClearArea = null;
    target.settingAboutArea = null;
    target.settingTortevioVersionCheck = null;
    target.infoExitLoginBtn = null;
    target.size = null;
    target.appVersion = null;
    target.contactBusinessView = null;
  }
}
