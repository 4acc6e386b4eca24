/*
 * Binds ActivityDetailActivity's views and click handlers by id. bind looks up each required view
 * in source, casts it and stores it in the matching target field. Five views (back, reserve_now,
 * goCommentList, share, viewDetail) get a debouncing listener that forwards to target.onClick.
 * unbind later clears the ten fields that bind filled.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.TorteVioScrollView;

/**
 * The generic bound lets bind write the package-private fields of ActivityDetailActivity or a
 * subclass without reflection.
 */
public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that error, so a layout missing any of these ids stops
    // binding at the first gap.
    view = finder.findRequiredView(source, R.id.activity_detail_scrollView, "field 'activityDetailScrollView'");
    target.activityDetailScrollView = finder.castView(view, R.id.activity_detail_scrollView, "field 'activityDetailScrollView'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches
    // target.onClick once; every wired view shares the same onClick and is told apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activityTitle, "field 'title'");
    target.title = finder.castView(view, R.id.activityTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.scrollContent, "field 'scrollContent'");
    // No castView call here because the target field is declared as plain View.
    target.scrollContent = view;
    view = finder.findRequiredView(source, R.id.reserve_now, "field 'reserveNow' and method 'onClick'");
    target.reserveNow = finder.castView(view, R.id.reserve_now, "field 'reserveNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.viewBody, "field 'viewBody'");
    target.viewBody = finder.castView(view, R.id.viewBody, "field 'viewBody'");
    view = finder.findRequiredView(source, R.id.goCommentList, "field 'goCommentList' and method 'onClick'");
    target.goCommentList = finder.castView(view, R.id.goCommentList, "field 'goCommentList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bookDate, "field 'bookDate'");
    target.bookDate = finder.castView(view, R.id.bookDate, "field 'bookDate'");
    // share and viewDetail are wired only for clicks and kept in no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.viewDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still point
   * at target.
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
    target.goCommentList = null;
    target.bookDate = null;
  }
}
