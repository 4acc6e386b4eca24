/*
 * Connects ActivityDetailActivity to its inflated layout using ButterKnife. bind looks up each
 * view by id in source, casts it to the field's declared type and assigns it to target. For six
 * ids it also attaches a click listener that forwards to target.onClick. unbind clears the same
 * ten fields that bind assigns, so it must only run after bind.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted description names the
   * field or method in that error. Every id looked up here must therefore exist in the layout the
   * activity inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_detail_scrollView, "field 'activityDetailScrollView'");
    target.activityDetailScrollView = finder.castView(view, R.id.activity_detail_scrollView, "field 'activityDetailScrollView'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.activityTitle, "field 'title'");
    target.title = finder.castView(view, R.id.activityTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.scrollContent, "field 'scrollContent'");
    // scrollContent is declared as a plain View, so the found view is assigned without a cast.
    target.scrollContent = view;
    view = finder.findRequiredView(source, R.id.reserve_now, "field 'reserveNow' and method 'onClick'");
    target.reserveNow = finder.castView(view, R.id.reserve_now, "field 'reserveNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.viewBody, "field 'viewBody'");
    target.viewBody = finder.castView(view, R.id.viewBody, "field 'viewBody'");
    view = finder.findRequiredView(source, R.id.addShoppingCar, "field 'addShoppingCar' and method 'onClick'");
    target.addShoppingCar = finder.castView(view, R.id.addShoppingCar, "field 'addShoppingCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bookDate, "field 'bookDate'");
    target.bookDate = finder.castView(view, R.id.bookDate, "field 'bookDate'");
    // share, goShoppingCar and viewDetail are bound only for clicks. No field holds them, so
    // unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goShoppingCar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.viewDetail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the field references are dropped. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.activityDetailScrollView = null;
    target.footer = null;
    target.back = null;
    target.title = null;
    target.titleBar = null;
    target.scrollContent = null;
    target.reserveNow = null;
    target.viewBody = null;
    target.addShoppingCar = null;
    target.bookDate = null;
  }
}
