/*
 * Binds the fragment's reload view: it looks up the required view by id, casts it into the
 * target's reload field and routes its clicks to target.onClick(). unbind only clears that field.
 */
package com.tortevio.buyer.widget.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class FragmentPageProductSub$$ViewBinder<T extends FragmentPageProductSub> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view = (View) finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");

        target.reload = (LinearLayout) finder.castView(view, R.id.reload, "field 'reload'");

        // DebouncingOnClickListener turns rapid repeat taps into a single doClick call, so a
        // double tap does not start two refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.reload = null;
    }
}
