/*
 * Copies six views of a hot-sales row into a ViewHolder and clears them again. bind finds each
 * view by resource id within source, casts it to the field's type and stores it on target. unbind
 * nulls the same six fields, so the holder is only usable between a bind and the next unbind.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;

public class FMHomeHotSalesView$MyAdapter$ViewHolder$$ViewBinder<T extends FMHomeHotSalesView.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is what
    // that failure reports. A layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.home_hot_sales_product_pic, "field 'productPic'");
    target.productPic = finder.castView(view, R.id.home_hot_sales_product_pic, "field 'productPic'");
    view = finder.findRequiredView(source, R.id.home_hot_sales_product_title, "field 'homeProductTitle'");
    target.homeProductTitle = finder.castView(view, R.id.home_hot_sales_product_title, "field 'homeProductTitle'");
    view = finder.findRequiredView(source, R.id.home_hot_sales_product_desc, "field 'homeProductDesc'");
    target.homeProductDesc = finder.castView(view, R.id.home_hot_sales_product_desc, "field 'homeProductDesc'");
    view = finder.findRequiredView(source, R.id.home_hot_sales_product_price, "field 'homeProductPrice'");
    target.homeProductPrice = finder.castView(view, R.id.home_hot_sales_product_price, "field 'homeProductPrice'");
    view = finder.findRequiredView(source, R.id.home_hot_sales_person_pic, "field 'personPic'");
    target.personPic = finder.castView(view, R.id.home_hot_sales_person_pic, "field 'personPic'");
    view = finder.findRequiredView(source, R.id.home_hot_sales_person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.home_hot_sales_person_name, "field 'personName'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder references no views, so its fields can only be used again after
    // another bind.
    target.productPic = null;
    target.homeProductTitle = null;
    target.homeProductDesc = null;
    target.homeProductPrice = null;
    target.personPic = null;
    target.personName = null;
  }
}
