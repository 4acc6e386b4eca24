/*
 * Connects CityChooseActivity to its views through ButterKnife. bind finds the list, the location
 * label and the reload row in the source and stores each in the target's field, and sends clicks
 * on the label and the row to target.onClick. unbind clears the same three fields.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;
import com.tortevio.business.reuse.widget.viewgroup.AT_MOST_ListView;

public class CityChooseActivity$$ViewBinder<T extends CityChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    // DebouncingOnClickListener ignores clicks that follow each other too quickly and passes one
    // to onClick. There the view id chooses the action, so both views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.location = null;
    target.reload = null;
  }
}
