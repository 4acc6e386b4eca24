/*
 * Connects MerchantOrderFragment's five view fields to views in its inflated layout by resource
 * id, and clears them again. bind looks up each id and casts the view to the field's type, with
 * the quoted field name used in the error if a view is missing or of the wrong type. unbind sets
 * all five back to null, which is why the fragment's delayed and network callbacks check them for
 * null.
 */
package com.tortevio.merchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MerchantOrderFragment$$ViewBinder<T extends MerchantOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_lv, "field 'recycleView'");
    target.recycleView = (XRecyclerView) finder.castView(view, R.id.order_lv, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = (TextView) finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.refreshTxt, "field 'refreshTxt'");
    target.refreshTxt = (TextView) finder.castView(view, R.id.refreshTxt, "field 'refreshTxt'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = (ImageView) finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (RelativeLayout) finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.hint = null;
    target.refreshTxt = null;
    target.placeholder = null;
    target.refreshView = null;
  }
}
