/*
 * Binds the order list fragment's five view fields to views found by id in the given source, and
 * clears them again on unbind. bind must run before the fragment uses those fields. Each lookup
 * uses findRequiredView, so a missing id makes the bind fail rather than leave a field null.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class OrderFragment$$ViewBinder<T extends com.tortevio.buyer.widget.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_lv, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.order_lv, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.refreshTxt, "field 'refreshTxt'");
    target.refreshTxt = finder.castView(view, R.id.refreshTxt, "field 'refreshTxt'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field to null is what lets the fragment's later null checks notice that
    // the view is gone.
    target.recycleView = null;
    target.hint = null;
    target.refreshTxt = null;
    target.placeholder = null;
    target.refreshView = null;
  }
}
