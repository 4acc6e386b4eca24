/*
 * Binds H5WebviewActivity's web view, progress bar, title text, title bar container and close
 * image, and wires two click targets. closeH5 forwards to onClickCloseH5Btn and the view with id
 * close forwards to onClick. Both forwarders pass no view argument. unbind clears the five stored
 * fields.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;
import com.tortevio.widget.view.X5WebView;

public class H5WebviewActivity$$ViewBinder<T extends H5WebviewActivity> implements ButterKnife.ViewBinder<T> {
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
    // The title bar is kept as a plain View, so no cast is needed.
    target.titleBar = view;
    view = finder.findRequiredView(source, R.id.closeH5, "field 'closeH5' and method 'onClickCloseH5Btn'");
    target.closeH5 = finder.castView(view, R.id.closeH5, "field 'closeH5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseH5Btn();
      }
    });
    // The close view only receives a listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
