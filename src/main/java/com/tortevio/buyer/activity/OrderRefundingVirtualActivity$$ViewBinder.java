/*
 * Binds an OrderRefundingVirtualActivity's views by resource id: each required view is looked up
 * in the source, cast into the matching target field, and clicks on the minus, plus and save
 * buttons all go to the activity's single onClick. bind has to run before the activity reads any
 * of these fields. unbind nulls the same six fields afterwards.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class OrderRefundingVirtualActivity$$ViewBinder<T extends OrderRefundingVirtualActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error raised when the layout lacks this
        // id.
        view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
        target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
        view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
        target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.btn_diminishing, "field 'btnDiminishing' and method 'onClick'");
        target.btnDiminishing = finder.castView(view, R.id.btn_diminishing, "field 'btnDiminishing'");
        // A debouncing listener drops a click that comes right after another one, so a quick
        // double tap steps the refund count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_increasing, "field 'btnIncreasing' and method 'onClick'");
        target.btnIncreasing = finder.castView(view, R.id.btn_increasing, "field 'btnIncreasing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The save button gets a click listener but no field, so the activity never holds a
        // reference to it.
        view = finder.findRequiredView(source, R.id.save_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.headerBg = null;
        target.buyNum = null;
        target.price = null;
        target.title = null;
        target.btnDiminishing = null;
        target.btnIncreasing = null;
    }
}
