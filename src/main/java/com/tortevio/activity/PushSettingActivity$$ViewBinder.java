/*
 * Looks up the three push-setting check boxes in the given source by id and stores them in the
 * activity's fields. Every lookup uses findRequiredView, so a layout that lacks any of the ids
 * fails during bind instead of leaving a field null.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.tortevio.R;

public class PushSettingActivity$$ViewBinder<T extends com.tortevio.activity.PushSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.push_action, "field 'pushAction'");
    target.pushAction = finder.castView(view, R.id.push_action, "field 'pushAction'");
    view = finder.findRequiredView(source, R.id.push_message, "field 'pushMessage'");
    target.pushMessage = finder.castView(view, R.id.push_message, "field 'pushMessage'");
    view = finder.findRequiredView(source, R.id.push_comment, "field 'pushComment'");
    target.pushComment = finder.castView(view, R.id.push_comment, "field 'pushComment'");
  }

  /**
   * Only the field references are dropped; listeners that the activity set on the boxes stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.pushAction = null;
    target.pushMessage = null;
    target.pushComment = null;
  }
}
