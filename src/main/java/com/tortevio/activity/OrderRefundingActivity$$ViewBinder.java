/*
 * Binds six view fields of OrderRefundingActivity and wires clicks on the two quantity buttons and
 * the save button to its onClick. Each lookup uses findRequiredView, so every id must be present
 * in the layout, and castView converts the view to the field's declared type: SimpleDraweeView,
 * TextView or ImageView. The decrease and increase buttons are stored as fields as well as given
 * listeners, because the activity enables and disables them as the count changes. unbind nulls the
 * six fields and leaves the listeners in place.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

public class OrderRefundingActivity$$ViewBinder<T extends com.tortevio.activity.OrderRefundingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = finder.<SimpleDraweeView>castView(view, R.id.header_bg, "field 'headerBg'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
    target.buyNum = finder.<TextView>castView(view, R.id.buy_num, "field 'buyNum'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.<TextView>castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    // One lookup serves both the field and the click listener, so the description string names
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
    target.btnDiminishing = finder.<ImageView>castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
    target.btnIncreasing = finder.<ImageView>castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The save button gets a listener only; the activity never needs to hold a reference to it.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Every field assigned in bind is reset here; save_btn has no field, so there is nothing to
   * clear for it.
   */
  @Override public void unbind(T target) {
    target.headerBg = null;
    target.buyNum = null;
    target.price = null;
    target.title = null;
    target.btnDiminishing = null;
    target.btnIncreasing = null;
  }
}
