/*
 * Fills MapActivity's map, its two address text fields and its address area by id from the given
 * source. It fails on any id that is missing or of the wrong type, and unbind clears the same four
 * fields.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // MapActivity assigns mapView again with findViewById on this same id right after binding.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.addr_name, "field 'addrName'");
    target.addrName = finder.castView(view, R.id.addr_name, "field 'addrName'");
    view = finder.findRequiredView(source, R.id.addr_detail, "field 'addrDetail'");
    target.addrDetail = finder.castView(view, R.id.addr_detail, "field 'addrDetail'");
    view = finder.findRequiredView(source, R.id.addr_area, "field 'addrArea'");
    target.addrArea = finder.castView(view, R.id.addr_area, "field 'addrArea'");
  }

  @Override public void unbind(T target) {
    target.mapView = null;
    target.addrName = null;
    target.addrDetail = null;
    target.addrArea = null;
  }
}
