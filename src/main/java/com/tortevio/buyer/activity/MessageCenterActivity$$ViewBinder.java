/*
 * Looks up id_content in the source, casts it into the MessageCenterActivity's idContent field,
 * and on unbind sets that field back to null so the activity no longer holds the view.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.tortevio.R;

public class MessageCenterActivity$$ViewBinder<T extends com.tortevio.buyer.activity.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
  }

  @Override public void unbind(T target) {
    target.idContent = null;
  }
}
