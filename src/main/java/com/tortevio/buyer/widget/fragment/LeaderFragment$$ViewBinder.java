/*
 * Connects a LeaderFragment to its layout. bind finds the skip, login, surface and close-video
 * views in source, stores them in the target's fields, and attaches click listeners that call the
 * target's matching handlers. unbind clears the same four fields. Each lookup carries a
 * description string that names the field and method it serves.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;

import com.tortevio.R;

public class LeaderFragment$$ViewBinder<T extends com.tortevio.buyer.widget.fragment.LeaderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493390, "field 'skip' and method 'onClickSkip'");
    target.skip = finder.castView(view, 2131493390, "field 'skip'");
    // Taps reach onClickSkip through doClick of ButterKnife's DebouncingOnClickListener, not
    // through a plain listener.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickSkip();
        }
      });
    view = finder.findRequiredView(source, 2131493391, "field 'login' and method 'onClickLogin'");
    target.login = finder.castView(view, 2131493391, "field 'login'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickLogin();
        }
      });
    // The surface view is only looked up and cast; it gets no click listener.
    target.surfaceView = finder.castView((View) finder.findRequiredView(source, R.id.surface, "field 'surfaceView'"), R.id.surface, "field 'surfaceView'");
    view = finder.findRequiredView(source, 2131493392, "field 'closeVideo' and method 'onClickCloseVideo'");
    // closeVideo is declared as a plain View, so the found view is stored without a cast.
    target.closeVideo = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClickCloseVideo();
        }
      });
  }

  @Override public void unbind(T target) {
    // LeaderFragment.onDestroyView reaches this through ButterKnife.unbind, so the fragment holds
    // no view references after its view is gone.
    target.skip = null;
    target.login = null;
    target.surfaceView = null;
    target.closeVideo = null;
  }
}
