/*
 * Wires the about screen's views into the activity. It looks up the version TextView into the
 * appVersion field and sends clicks on the user-agreement view to the activity's onClick through a
 * debouncing listener. Unbinding clears only that field.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class AboutTorteVioActivity$$ViewBinder<T extends com.tortevio.activity.AboutTorteVioActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.version, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.tortevio_user_agreement, "method 'onClick'");
    // The debouncing wrapper ignores rapid repeat clicks, so a double tap does not open the
    // agreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appVersion = null;
  }
}
