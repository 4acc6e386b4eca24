/*
 * Binds NoticeFragment's hint, recycleView and reload fields from source, and routes clicks on
 * reload to the fragment's onClick with the clicked view. unbind clears the same three fields.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;

import com.tortevio.R;

public class NoticeFragment$$ViewBinder<T extends com.tortevio.buyer.widget.fragment.NoticeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.hint = finder.castView((View) finder.findRequiredView(source, R.id.hint, "field 'hint'"), R.id.hint, "field 'hint'");
    // Both views are cast to their declared field types; a view missing from source fails in
    // findRequiredView using the description string.
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, 2131493178, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, 2131493178, "field 'reload'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // Passing clickedView lets onClick switch on the view's id.
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    // NoticeFragment.onDestroyView calls this through ButterKnife.unbind; the fields stay null
    // until the next bind.
    target.hint = null;
    target.recycleView = null;
    target.reload = null;
  }
}
