/*
 * Looks up the order list and hint views of OrderFragment in the inflated layout, casts and
 * assigns them; unbind sets both fields back to null, which is why the fragment null-checks
 * recycleView in delayed work.
 */
package com.tortevio.widget.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_lv, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.order_lv, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.hint = null;
  }
}
