/*
 * Generated ButterKnife binder: it fills OrderRefundingListActivity's hint and recycleView fields
 * from the views with ids hint and check_list, and clears both on unbind.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderRefundingListActivity$$ViewBinder<T extends OrderRefundingListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the quoted field, if the id is absent, so the layout
        // must contain both views.
        target.hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hint, "field 'hint'"), R.id.hint, "field 'hint'");
        target.recycleView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.check_list, "field 'recycleView'"), R.id.check_list, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        target.hint = null;
        target.recycleView = null;
    }
}
