/*
 * Binds the three check-mark images of FMServerChooseActivity to its fields and attaches
 * debouncing click listeners to the three area views. Each listener forwards the clicked view to
 * onClick. The area views are not stored, so unbind clears only the image fields.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FMServerChooseActivity$$ViewBinder<T extends FMServerChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prod_checked, "field 'prodCheched'");
    target.prodCheched = finder.castView(view, R.id.prod_checked, "field 'prodCheched'");
    view = finder.findRequiredView(source, R.id.dev_checked, "field 'devChecked'");
    target.devChecked = finder.castView(view, R.id.dev_checked, "field 'devChecked'");
    view = finder.findRequiredView(source, R.id.pjct_checked, "field 'pjctChecked'");
    target.pjctChecked = finder.castView(view, R.id.pjct_checked, "field 'pjctChecked'");
    // Area views are looked up only to receive a click listener. They are still required, so a
    // layout without them fails in bind.
    view = finder.findRequiredView(source, R.id.prod_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dev_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pjct_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.prodCheched = null;
    target.devChecked = null;
    target.pjctChecked = null;
  }
}
