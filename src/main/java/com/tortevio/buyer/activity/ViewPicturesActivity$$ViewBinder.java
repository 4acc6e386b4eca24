/*
 * Binds the picture viewer's pager, index label and body layout into the activity's fields,
 * failing with the quoted description if the layout lacks an id. unbind sets the three fields back
 * to null.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortevio.R;

public class ViewPicturesActivity$$ViewBinder<T extends com.tortevio.buyer.activity.ViewPicturesActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picturesViewpager, "field 'picturesViewpager'");
    target.picturesViewpager = finder.castView(view, R.id.picturesViewpager, "field 'picturesViewpager'");
    view = finder.findRequiredView(source, R.id.currntImgIndex, "field 'currntImgIndex'");
    target.currntImgIndex = finder.castView(view, R.id.currntImgIndex, "field 'currntImgIndex'");
    view = finder.findRequiredView(source, R.id.viewBody, "field 'viewBody'");
    target.viewBody = finder.castView(view, R.id.viewBody, "field 'viewBody'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.picturesViewpager = null;
    target.currntImgIndex = null;
    target.viewBody = null;
  }
}
