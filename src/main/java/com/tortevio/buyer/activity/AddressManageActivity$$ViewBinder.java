/*
 * Binds the address management screen's views to the activity's fields and sends taps on the add
 * and reload views to the activity's single onClick handler. bind looks up each required view in
 * the source, casts it into the matching field, and gives the two clickable views a debouncing
 * listener. unbind nulls the same three fields.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tortevio.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_new_address, "field 'addNewAddress' and method 'onClick'");
    target.addNewAddress = finder.castView(view, R.id.add_new_address, "field 'addNewAddress'");
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the first one has
    // been handled, so one tap cannot start the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list only gets its field here, because row taps and swipe-menu taps are wired up in the
    // activity itself.
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.addNewAddress = null;
    target.mListView = null;
    target.reload = null;
  }
}
