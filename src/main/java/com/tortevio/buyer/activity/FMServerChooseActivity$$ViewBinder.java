/*
 * Butter Knife binder for FMServerChooseActivity. bind finds the three check-mark images and the
 * radio group and casts them into the target's fields. It also routes clicks on the prod, dev,
 * pjct and schema-scan areas to target.onClick. The four click areas are looked up only to attach
 * listeners and are not stored, so unbind clears just the four fields.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FMServerChooseActivity$$ViewBinder<T extends com.tortevio.buyer.activity.FMServerChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so every id bound here must
    // exist in activity_fmserver_choose.
    target.prodCheched = finder.castView(finder.findRequiredView(source, R.id.prod_checked, "field 'prodCheched'"), R.id.prod_checked, "field 'prodCheched'");
    target.devChecked = finder.castView(finder.findRequiredView(source, R.id.dev_checked, "field 'devChecked'"), R.id.dev_checked, "field 'devChecked'");
    target.pjctChecked = finder.castView(finder.findRequiredView(source, R.id.pjct_checked, "field 'pjctChecked'"), R.id.pjct_checked, "field 'pjctChecked'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    // No field takes this view, so its description names only the method. That text appears in the
    // error if the id is missing.
    view = finder.findRequiredView(source, R.id.prod_area, "method 'onClick'");
    // Debouncing ignores a tap that arrives before the previous one has been released on the main
    // thread, so one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dev_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pjct_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.schema_scan_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners attached in bind stay on their views.
    target.prodCheched = null;
    target.devChecked = null;
    target.pjctChecked = null;
    target.radioGroup = null;
  }
}
