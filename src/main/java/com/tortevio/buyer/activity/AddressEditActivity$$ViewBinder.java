/*
 * Connects the address edit screen's views to fields of the target activity and clears them again.
 * bind looks up each required view by id in source, casts it to the field's type and stores it.
 * The region text view also gets a click listener that forwards to target.onClick. unbind sets the
 * same five fields back to null so the activity no longer refers to its views.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView fails with the description string if the id is absent from
    // the layout, so a renamed or removed view id shows up here at bind time.
    view = finder.findRequiredView(source, R.id.address_name_content, "field 'addressNameContent'");
    target.addressNameContent = finder.castView(view, R.id.address_name_content, "field 'addressNameContent'");
    view = finder.findRequiredView(source, R.id.address_phone_content, "field 'addressPhoneContent'");
    target.addressPhoneContent = finder.castView(view, R.id.address_phone_content, "field 'addressPhoneContent'");
    view = finder.findRequiredView(source, R.id.address_where_content, "field 'addressWhereContent' and method 'onClick'");
    target.addressWhereContent = finder.castView(view, R.id.address_where_content, "field 'addressWhereContent'");
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v
        );
      }
    });
    view = finder.findRequiredView(source, R.id.address_area_detail_content, "field 'addressAreaDetailContent'");
    target.addressAreaDetailContent = finder.castView(view, R.id.address_area_detail_content, "field 'addressAreaDetailContent'");
    view = finder.findRequiredView(source, R.id.address_default, "field 'addressDefault'");
    target.addressDefault = finder.castView(view, R.id.address_default, "field 'addressDefault'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to its
   * view.
   */
  @Override public void unbind(T target) {
    target.addressNameContent = null;
    target.addressPhoneContent = null;
    target.addressWhereContent = null;
    target.addressAreaDetailContent = null;
    target.addressDefault = null;
  }
}
