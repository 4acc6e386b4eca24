/*
 * Connects H5WebviewActivity's fields to its layout and wires up its two close controls. bind
 * looks up each view by id, casts it where the field needs a specific type, and stores it; the
 * title bar is kept as a plain View. Through debouncing listeners, closeH5 calls onClickCloseH5Btn
 * and the close view calls onClick. unbind clears the five stored fields.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class H5WebviewActivity$$ViewBinder<T extends com.tortevio.buyer.activity.H5WebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = view;
    view = finder.findRequiredView(source, R.id.closeH5, "field 'closeH5' and method 'onClickCloseH5Btn'");
    target.closeH5 = finder.castView(view, R.id.closeH5, "field 'closeH5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickCloseH5Btn();
        }
      });
    // This view is looked up only so the listener can be attached, and the target keeps no
    // reference to it.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.title = null;
    target.titleBar = null;
    target.closeH5 = null;
  }
}
