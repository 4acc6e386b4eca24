/*
 * Looks up the views of PersonalInfoActivity by id, keeps six of them in its fields and sends
 * clicks on seven views to its single onClick method. bind runs once for each ButterKnife.bind
 * call, in the order the statements appear. unbind clears only the stored fields and leaves the
 * click listeners on the views. The description strings are what ButterKnife reports when a
 * required view is missing or has the wrong type.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves two purposes here: the found view both fills the field and receives the
    // listener.
    view = finder.findRequiredView(source, R.id.person_info_picture_content, "field 'personInfoPictureContent' and method 'onClick'");
    target.personInfoPictureContent = finder.castView(view, R.id.person_info_picture_content, "field 'personInfoPictureContent'");
    // DebouncingOnClickListener drops a second click that is posted before the first has been
    // handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Views that are only fields get no listener, because the activity only sets their text.
    target.infoUsernameContent = finder.castView(finder.findRequiredView(source, R.id.info_username_content, "field 'infoUsernameContent'"), R.id.info_username_content, "field 'infoUsernameContent'");
    view = finder.findRequiredView(source, R.id.info_username_area, "field 'infoUsernameArea' and method 'onClick'");
    target.infoUsernameArea = finder.castView(view, R.id.info_username_area, "field 'infoUsernameArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.infoSexContent = finder.castView(finder.findRequiredView(source, R.id.info_sex_content, "field 'infoSexContent'"), R.id.info_sex_content, "field 'infoSexContent'");
    target.infoPhoneContent = finder.castView(finder.findRequiredView(source, R.id.info_phone_content, "field 'infoPhoneContent'"), R.id.info_phone_content, "field 'infoPhoneContent'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The sex, phone, password and address rows are click sources only and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.info_sex_area, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.info_phone_area, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.info_change_pwd_area, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.info_change_addressmanage_area, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the six fields are set to null here. The listeners stay on the views, so a click that
   * arrives after unbind still reaches target.onClick.
   */
  @Override public void unbind(T target) {
    target.personInfoPictureContent = null;
    target.infoUsernameContent = null;
    target.infoUsernameArea = null;
    target.infoSexContent = null;
    target.infoPhoneContent = null;
    target.reload = null;
  }
}
