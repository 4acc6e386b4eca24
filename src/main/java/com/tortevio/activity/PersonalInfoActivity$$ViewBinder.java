/*
 * Connects PersonalInfoActivity's views to its fields and its click handler using ButterKnife.
 * bind looks up each required id in source through the Finder and casts it into the matching
 * target field. For the five clickable ids it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick, which tells them apart by view id. unbind nulls the five fields that
 * bind assigns.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so a layout missing any of them makes binding fail
   * instead of leaving a null field; the string argument names the field or method for that
   * failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so the view is kept in a local
    // variable for the cast and for setOnClickListener.
    view = finder.findRequiredView(source, R.id.person_info_picture_content, "field 'personInfoPictureContent' and method 'onClick'");
    target.personInfoPictureContent = finder.castView(view, R.id.person_info_picture_content, "field 'personInfoPictureContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are cast straight into their fields and get no listener.
    target.infoUsernameContent = finder.castView(finder.findRequiredView(source, R.id.info_username_content, "field 'infoUsernameContent'"), R.id.info_username_content, "field 'infoUsernameContent'");
    view = finder.findRequiredView(source, R.id.info_username_area, "field 'infoUsernameArea' and method 'onClick'");
    target.infoUsernameArea = finder.castView(view, R.id.info_username_area, "field 'infoUsernameArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoSexContent = finder.castView(finder.findRequiredView(source, R.id.info_sex_content, "field 'infoSexContent'"), R.id.info_sex_content, "field 'infoSexContent'");
    target.infoPhoneContent = finder.castView(finder.findRequiredView(source, R.id.info_phone_content, "field 'infoPhoneContent'"), R.id.info_phone_content, "field 'infoPhoneContent'");
    // The sex, phone and change-password areas have no field in the activity; they are looked up
    // only to attach the click listener.
    view = finder.findRequiredView(source, R.id.info_sex_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_phone_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_change_pwd_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.personInfoPictureContent = null;
    target.infoUsernameContent = null;
    target.infoUsernameArea = null;
    target.infoSexContent = null;
    target.infoPhoneContent = null;
  }
}
