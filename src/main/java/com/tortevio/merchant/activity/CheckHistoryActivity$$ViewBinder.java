/*
 * Assigns the hint and recycleView fields of a CheckHistoryActivity from the view tree by id,
 * requiring both views to exist, and unbind sets both fields back to null.
 */
package com.tortevio.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class CheckHistoryActivity$$ViewBinder<T extends CheckHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
        target.hint = finder.castView(view, R.id.hint, "field 'hint'");
        view = finder.findRequiredView(source, R.id.check_list, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.check_list, "field 'recycleView'");
    }

    @Override public void unbind(T target) {
        target.hint = null;
        target.recycleView = null;
    }
}
