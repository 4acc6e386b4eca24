/*
 * Binds the one required bookNotices TextView into bookNoticesView when bound and clears that
 * field in unbind. No listeners are attached.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class BookNoticeActivity$$ViewBinder<T extends BookNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bookNotices, "field 'bookNoticesView'");
    target.bookNoticesView = finder.castView(view, R.id.bookNotices, "field 'bookNoticesView'");
  }

  @Override public void unbind(T target) {
    target.bookNoticesView = null;
  }
}
