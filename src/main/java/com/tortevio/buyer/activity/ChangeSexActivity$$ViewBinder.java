/*
 * Connects ChangeSexActivity's two check-mark images and two selectable rows to their layout views
 * by resource id, and sends taps on either row to the activity's onClick. The listeners are
 * DebouncingOnClickListener instances, which drop a second click arriving in quick succession, so
 * one tap starts one submit. unbind clears the four fields but leaves the listeners attached to
 * the views.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class ChangeSexActivity$$ViewBinder<T extends ChangeSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_male_cheched, "field 'sexMaleCheched'");
    target.sexMaleCheched = finder.castView(view, R.id.sex_male_cheched, "field 'sexMaleCheched'");
    view = finder.findRequiredView(source, R.id.sex_male, "field 'sexMale' and method 'onClick'");
    target.sexMale = finder.castView(view, R.id.sex_male, "field 'sexMale'");
    // The listener is put on the row just found, so a tap on the male row calls target.onClick
    // with that row, whose id selects male.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sex_female_checked, "field 'sexFemaleChecked'");
    target.sexFemaleChecked = finder.castView(view, R.id.sex_female_checked, "field 'sexFemaleChecked'");
    view = finder.findRequiredView(source, R.id.sex_female, "field 'sexFemale' and method 'onClick'");
    target.sexFemale = finder.castView(view, R.id.sex_female, "field 'sexFemale'");
    // Same wiring for the female row; both rows share the one onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.sexMaleCheched = null;
    target.sexMale = null;
    target.sexFemaleChecked = null;
    target.sexFemale = null;
  }
}
