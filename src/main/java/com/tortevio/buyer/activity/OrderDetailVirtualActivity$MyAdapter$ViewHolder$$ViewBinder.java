/*
 * Binds the two text views of one consume-code row for MyAdapter.ViewHolder: bind finds code and
 * code_status under the row view passed as source and casts them to TextView, and unbind sets both
 * fields back to null.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class OrderDetailVirtualActivity$MyAdapter$ViewHolder$$ViewBinder<T extends OrderDetailVirtualActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.code_status, "field 'codeStatus'");
    target.codeStatus = finder.castView(view, R.id.code_status, "field 'codeStatus'");
  }

  @Override public void unbind(T target) {
    target.code = null;
    target.codeStatus = null;
  }
}
