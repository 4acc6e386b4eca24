/*
 * Connects MainActivity's views to its fields and click handlers. bind looks up each view id in
 * the given source, stores the cast view in the matching field, and attaches a debounced listener.
 * That listener calls changeText for showText and onClick for the other buttons. unbind clears the
 * six fields afterwards but leaves the listeners in place. bind has to run after the layout
 * holding these ids is set, because every lookup is required.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description string in its message if the id is missing, so
    // a layout without showText stops binding here before any later field is set.
    view = finder.findRequiredView(source, R.id.showText, "field 'showText' and method 'changeText'");
    target.showText = finder.castView(view, R.id.showText, "field 'showText'");
    // The debouncing listener drops a repeat click that arrives in quick succession, so a fast
    // double tap calls changeText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.changeText();
      }
    });
    view = finder.findRequiredView(source, R.id.click4, "field 'click4' and method 'onClick'");
    target.click4 = finder.castView(view, R.id.click4, "field 'click4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.click5, "field 'click5' and method 'onClick'");
    target.click5 = finder.castView(view, R.id.click5, "field 'click5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.click7, "field 'click7' and method 'onClick'");
    target.click7 = finder.castView(view, R.id.click7, "field 'click7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.save_sp, "field 'saveSp' and method 'onClick'");
    target.saveSp = finder.castView(view, R.id.save_sp, "field 'saveSp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.read_sp, "field 'readSp' and method 'onClick'");
    target.readSp = finder.castView(view, R.id.read_sp, "field 'readSp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // show_process has no field, so only a listener is attached and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.show_process, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the views keep their click listeners, which still hold a reference
   * to target.
   */
  @Override public void unbind(T target) {
    target.showText = null;
    target.click4 = null;
    target.click5 = null;
    target.click7 = null;
    target.saveSp = null;
    target.readSp = null;
  }
}
