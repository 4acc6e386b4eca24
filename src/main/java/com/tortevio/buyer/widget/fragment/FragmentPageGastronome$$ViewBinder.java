/*
 * ButterKnife binder for FragmentPageGastronome. bind finds currentCity and gastronomeRecycleView
 * in the source, assigns them to the target's fields and routes currentCity clicks to
 * target.onClick; unbind nulls both fields.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentPageGastronome$$ViewBinder<T extends FragmentPageGastronome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the view, so a missing id
    // surfaces at bind time.
    view = finder.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'onClick'");
    target.currentCity = finder.castView(view, R.id.currentCity, "field 'currentCity'");
    // The debouncing listener drops clicks that arrive too close together before passing them to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gastronomeList, "field 'gastronomeRecycleView'");
    target.gastronomeRecycleView = finder.castView(view, R.id.gastronomeList, "field 'gastronomeRecycleView'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.currentCity = null;
    target.gastronomeRecycleView = null;
  }
}
