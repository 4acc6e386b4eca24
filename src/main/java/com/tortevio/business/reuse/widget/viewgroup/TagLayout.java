/*
 * Wraps children into rows using each child's LinearLayout margins. onMeasure fills rectangles
 * with one left, top, right and bottom entry per child in child order, and onLayout applies them
 * by index. That makes onLayout depend on a measure pass run after the last change to the
 * children. clearLayout drops both the rectangles and the children.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {
    /**
     * Index i holds child i's left, top, right and bottom, relative to this view.
     */
    private List<int[]> rectangles = new ArrayList<int[]>();

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a measured size from the specs first, so getMeasuredWidth() below gives the width
        // that rows must fit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children are measured with this view's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        rectangles.clear();

        int final_width = 0;
        int final_height = 0;
        int current_row_width = 0;
        int current_row_top = 0;

        int total_children = getChildCount();
        for (int i = 0; i < total_children; i++) {
            View child = getChildAt(i);
            // Every child must carry LinearLayout.LayoutParams, or this cast throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();

            if (i == 0) {
                // The first child's height with margins seeds the total height.
                final_height = params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            }

            // Wrap to a new row when the child does not fit
            if (current_row_width + params.leftMargin + child.getMeasuredWidth() + params.rightMargin > getMeasuredWidth()) {
                current_row_width = 0;
                // The row step uses the wrapping child's own height with margins, not the tallest
                // child of the previous row.
                current_row_top += params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
                final_height += params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            }
            rectangles.add(new int[]{params.leftMargin + current_row_width, params.topMargin + current_row_top
                    , params.leftMargin + current_row_width + child.getMeasuredWidth(), params.topMargin + current_row_top + child.getMeasuredHeight()});

            current_row_width += params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
            // The width is the widest row, margins included.
            final_width = (current_row_width > final_width ? current_row_width : final_width);
        }


        // An exact spec overrides the computed size in each dimension.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            final_height = MeasureSpec.getSize(heightMeasureSpec);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            final_width = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(final_width, final_height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int total_children = getChildCount();
        for (int i = 0; i < total_children; i++) {
            View child = getChildAt(i);
            int[] position = rectangles.get(i);
            child.layout(position[0], position[1], position[2], position[3]);
        }
    }

    public void clearLayout() {
        if (rectangles != null) {
            rectangles.clear();
        }
        removeAllViews();
    }
}
