/*
 * ButterKnife view binder for MapActivity: bind looks up four required views in the source by id
 * (map, addr_name, addr_detail, addr_area) and casts each into the matching field of the target
 * activity.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.tortevio.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.addr_name, "field 'addrName'");
    target.addrName = finder.castView(view, R.id.addr_name, "field 'addrName'");
    view = finder.findRequiredView(source, R.id.addr_detail, "field 'addrDetail'");
    target.addrDetail = finder.castView(view, R.id.addr_detail, "field 'addrDetail'");
    view = finder.findRequiredView(source, R.id.addr_area, "field 'addrArea'");
    target.addrArea = finder.castView(view, R.id.addr_area, "field 'addrArea'");
  }

  /**
   * Nulls all four fields so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.addrName = null;
    target.addrDetail = null;
    target.addrArea = null;
  }
}
