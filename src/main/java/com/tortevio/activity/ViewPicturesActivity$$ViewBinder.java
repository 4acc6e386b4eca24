/*
 * Butter Knife binder for ViewPicturesActivity. bind looks up the pager, the index label and the
 * body layout by id and stores them in the target's fields, and unbind nulls all three.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

// Generated code from Butter Knife. Do not modify!
public class ViewPicturesActivity$$ViewBinder<T extends com.tortevio.activity.ViewPicturesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picturesViewpager, "field 'picturesViewpager'");
    target.picturesViewpager = finder.castView(view, R.id.picturesViewpager, "field 'picturesViewpager'");
    view = finder.findRequiredView(source, R.id.currntImgIndex, "field 'currntImgIndex'");
    target.currntImgIndex = finder.castView(view, R.id.currntImgIndex, "field 'currntImgIndex'");
    view = finder.findRequiredView(source, R.id.viewBody, "field 'viewBody'");
    target.viewBody = finder.castView(view, R.id.viewBody, "field 'viewBody'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy, so the fields are null
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.picturesViewpager = null;
    target.currntImgIndex = null;
    target.viewBody = null;
  }
}
