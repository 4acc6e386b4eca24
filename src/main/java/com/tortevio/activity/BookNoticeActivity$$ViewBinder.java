/*
 * Binds BookNoticeActivity's bookNoticesView to the bookNotices view in source, failing if it is
 * missing, and clears the field on unbind.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class BookNoticeActivity$$ViewBinder<T extends com.tortevio.activity.BookNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bookNotices, "field 'bookNoticesView'");
    target.bookNoticesView = finder.castView(view, R.id.bookNotices, "field 'bookNoticesView'");
  }

  @Override public void unbind(T target) {
    target.bookNoticesView = null;
  }
}
