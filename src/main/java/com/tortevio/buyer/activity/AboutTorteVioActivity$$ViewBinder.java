/*
 * Looks up the version and user agreement views in source, stores the version view in
 * target.appVersion, and wraps both clicks in Butter Knife's debouncing listener.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * Butter Knife binder for AboutTorteVioActivity. Both clicks route to the single onClick, which
 * switches on the view id.
 */
public class AboutTorteVioActivity$$ViewBinder<T extends AboutTorteVioActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the description text, when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.version, "field 'appVersion' and method 'onClick'");
    target.appVersion = finder.castView(view, R.id.version, "field 'appVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tortevio_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only appVersion is cleared, as the agreement view is never kept in a field.
    target.appVersion = null;
  }
}
