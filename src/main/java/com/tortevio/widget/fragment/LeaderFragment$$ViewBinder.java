/*
 * Finds the four views LeaderFragment needs in an inflated layout, casts them to the field types
 * and stores them on the fragment; unbind clears the same four fields.
 */
package com.tortevio.widget.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class LeaderFragment$$ViewBinder<T extends LeaderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.skip_to_main_view, "field 'skip'");
    target.skip = finder.castView(view, R.id.skip_to_main_view, "field 'skip'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'login'");
    target.login = finder.castView(view, R.id.login_tv, "field 'login'");
    view = finder.findRequiredView(source, R.id.surface, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surface, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.closeVideo, "field 'closeVideo'");
    // closeVideo is declared as a plain View, so no cast is needed.
    target.closeVideo = view;
  }

  @Override public void unbind(T target) {
    target.skip = null;
    target.login = null;
    target.surfaceView = null;
    target.closeVideo = null;
  }
}
