/*
 * Keeps a row of equal-width text tabs in step with a bound ViewPager. setViewPager registers this
 * view as the pager's page-change listener and builds the tabs through notifyDataSetChanged. After
 * that, a tab click moves the pager, and the pager's onPageSelected calls setCurrentItem to
 * recolor the tabs. notifyDataSetChanged and setCurrentItem both read the bound pager, so
 * setViewPager must run before either of them. Page events reach the outside listener only through
 * this view, so callers set it with setOnPageChangeListener rather than on the pager.
 */
package com.tortevio.base.ui.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签，标签文字取 adapter 的 getPageTitle；
 * 点标签切到该页，翻页时选中对应标签，并把翻页事件转给 setOnPageChangeListener 设的监听。
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xffe03335;
    private static final int COLOR_NORMAL = 0xff333333;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early, so this view is not added as its listener
        // twice and the tabs are not rebuilt.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Detaching from the previous pager stops its page events from still recoloring these
            // tabs.
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // The old tabs are dropped first, so after an adapter change the child count again equals
        // getCount and child i stands for page i.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab instead of skipping the page, which keeps the index
            // mapping intact.
            addTab(i, title == null ? "" : title);
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void addTab(final int index, CharSequence text) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is moved here; the tab colors follow when the pager reports
                // onPageSelected back to this view.
                viewPager.setCurrentItem(index);
            }
        });
        // Width 0 with weight 1 gives each tab an equal share of the row, so four pages give four
        // quarter-width tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // The loop casts every child to TextView, which holds because addTab is the only place
        // children are added. An item outside 0..count-1 leaves no tab selected.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == item;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            // The background uses the RGB of COLOR_SELECTED at alpha 0x11, giving a faint tint of
            // the selected text color.
            tab.setBackgroundColor(selected ? 0x11e03335 : Color.TRANSPARENT);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are updated before the outside listener runs, so that listener already sees the
        // new selection.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
