/*
 * Binds the six views of one address row into a ViewHolder. Each view is looked up in the inflated
 * row and cast into its field. No listeners are attached, so tapping a row is handled by the
 * list's item-click listener, not by these views. unbind clears all six fields, so a holder that
 * is kept does not hold on to its row's views.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class AddressManageActivity$MyAdapter$ViewHolder$$ViewBinder<T extends AddressManageActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error ButterKnife raises when the id is missing
    // from the row layout, so renaming a field means updating it here too.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tv_default'");
    target.tv_default = finder.castView(view, R.id.tv_default, "field 'tv_default'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tv_detail_address'");
    target.tv_detail_address = finder.castView(view, R.id.tv_detail_address, "field 'tv_detail_address'");
    view = finder.findRequiredView(source, R.id.iv_address_select, "field 'iv_address_select'");
    target.iv_address_select = finder.castView(view, R.id.iv_address_select, "field 'iv_address_select'");
    view = finder.findRequiredView(source, R.id.iv_address_edit, "field 'iv_address_edit'");
    target.iv_address_edit = finder.castView(view, R.id.iv_address_edit, "field 'iv_address_edit'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_default = null;
    target.tv_detail_address = null;
    target.iv_address_select = null;
    target.iv_address_edit = null;
    target.tv_phone = null;
  }
}
