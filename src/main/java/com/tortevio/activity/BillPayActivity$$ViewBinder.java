/*
 * Connects BillPayActivity's view fields and click handling to its inflated layout as a
 * ButterKnife.ViewBinder. bind looks up each required view by id in source, casts it into the
 * matching target field, and for clickable views installs a listener that forwards to
 * target.onClick. unbind clears those fields again.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class BillPayActivity$$ViewBinder<T extends com.tortevio.activity.BillPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description when the id is missing from
   * source, so every listed view must exist in the layout. One local view variable is reused for
   * each lookup, and each listener is attached to whichever view was looked up just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
    view = finder.findRequiredView(source, R.id.pay_radio_group, "field 'payRadioGroup'");
    target.payRadioGroup = finder.castView(view, R.id.pay_radio_group, "field 'payRadioGroup'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNumTextView'");
    target.buyNumTextView = finder.castView(view, R.id.buy_num, "field 'buyNumTextView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    // pay_now is stored as reserveNow and is also wired to onClick; experience_time and the two
    // stepper buttons follow the same pattern.
    view = finder.findRequiredView(source, R.id.pay_now, "field 'reserveNow' and method 'onClick'");
    target.reserveNow = finder.castView(view, R.id.pay_now, "field 'reserveNow'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once. Every listener here passes the clicked view through, so
    // onClick can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.time_select, "field 'timeSelect'");
    target.timeSelect = finder.castView(view, R.id.time_select, "field 'timeSelect'");
    view = finder.findRequiredView(source, R.id.count_left, "field 'countLeft'");
    target.countLeft = finder.castView(view, R.id.count_left, "field 'countLeft'");
    view = finder.findRequiredView(source, R.id.experience_time, "field 'experienceTime' and method 'onClick'");
    target.experienceTime = finder.castView(view, R.id.experience_time, "field 'experienceTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
    target.btnDiminishing = finder.castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
    target.btnIncreasing = finder.castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // tv_pay_ali and tv_pay_wechat have no field; they are looked up only to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_pay_ali, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_wechat, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the target no longer holds its views. The click
   * listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.totalPrice = null;
    target.headerBg = null;
    target.payRadioGroup = null;
    target.title = null;
    target.head = null;
    target.buyNumTextView = null;
    target.name = null;
    target.phoneNum = null;
    target.reserveNow = null;
    target.timeSelect = null;
    target.countLeft = null;
    target.experienceTime = null;
    target.btnDiminishing = null;
    target.btnIncreasing = null;
    target.scrollView = null;
  }
}
