/*
 * Lays out its children as a wrapping row of tags, like a flow layout. onMeasure measures each
 * child at its natural size and places it after the previous one in the row, with
 * horizontalSpacing between them. A child starts a new row when its right edge plus the right
 * padding reaches the available width. Each child's bounds are stored in childBounds, and onLayout
 * only applies them, so layout depends on the measure pass that runs before it. The spacings come
 * from the app's dimension resources.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.tortevio.R;
import app.util.AppInfoUtils;

import java.util.Hashtable;

public class FMTagLinerLayout extends LinearLayout {
    /**
     * Maps each child View to the bounds computed for it; every measure pass overwrites the entry
     * for each current child.
     */
    Hashtable childBounds = new Hashtable();
    private class ChildLayoutBounds
    {
        int left, top, right, bottom;
    }
    /**
     * Scratch state for onMeasure; after the loop only rowBottom matters, as it becomes the
     * measured height.
     */
    int cursorX, cursorRight, rowTop, rowBottom;
    final int horizontalSpacing;
    final int verticalSpacing;

    public FMTagLinerLayout(Context context) {
        super(context);
        // Spacing is read through AppInfoUtils.appContext, not the constructor's context, so that
        // context must be set before this view is built.
        horizontalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.tag_left_margin);
        verticalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.tag_top_margin);
    }

    public FMTagLinerLayout(Context context, int orientation, int gravity) {
        super(context);
        horizontalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.tag_left_margin);
        verticalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.tag_top_margin);
    }

    public FMTagLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.tag_left_margin);
        verticalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.tag_top_margin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used and the height spec is not read. A width size of
        // 0 makes every child after the first in a row wrap, so each child sits on its own row.
        int measuredLinerWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int children = getChildCount();
        cursorX = 0;
        cursorRight = 0;
        rowTop = 0;
        rowBottom = 0;
        int itemIndex=0;
        int newLineStartIndex = 0;
        int totalLayoutWidth = 0;
        for (int i = 0; i < children; i++) {
            final View child = getChildAt(i);
            // The children get no limit from this layout, so a child wider than the row still
            // keeps its full width.
            child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            ChildLayoutBounds boundsObj = new ChildLayoutBounds();
            // itemIndex - newLineStartIndex is the number of earlier children in the current row.
            cursorX = computeChildLeft(itemIndex - newLineStartIndex, itemIndex);
            cursorRight = cursorX + child.getMeasuredWidth();
            // Row fill is judged on the child's right edge, including spacing and both paddings.
            totalLayoutWidth = cursorRight + getPaddingRight();
            // With >=, a row filled exactly also wraps. For a width of 300, no padding, spacing 8
            // and children 120, 120, 80, the totals are 120, 248, then 336, so the third child
            // wraps. The first child of a row never wraps.
            if ( totalLayoutWidth >= measuredLinerWidth && itemIndex > newLineStartIndex) {
                // Wrap: the child starts a new row at the left edge
                cursorX = getPaddingLeft();
                cursorRight = cursorX + child.getMeasuredWidth();
                // The next row's offset uses the wrapping child's own height, e.g. a 40 px child
                // with 10 px spacing moves the row down by 50.
                rowTop = rowTop + height + verticalSpacing;
                newLineStartIndex = itemIndex;
            }
            // Rows start at y 0 without top padding.
            rowBottom = rowTop + height;
            boundsObj.left = cursorX;
            boundsObj.top = rowTop;
            boundsObj.right = cursorRight;
            boundsObj.bottom = rowBottom;
            childBounds.put(child, boundsObj);
            itemIndex++;
        }
        // The height is the last child's bottom, with no bottom padding added; with no children it
        // is 0.
        setMeasuredDimension(measuredLinerWidth, rowBottom);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get 0 x 0, which does not matter here because onMeasure
        // ignores the child's params.
        return new LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int children = getChildCount();
        for (int i=0;i<children;i++) {
            View child = getChildAt(i);
            ChildLayoutBounds bounds = (ChildLayoutBounds)childBounds.get(child);
            // A child with no stored bounds, one not measured yet, is logged and left without
            // layout.
            if (bounds!=null)
                child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            else
                Log.i("MyLayout", "error");
        }
    }

    /**
     * Example with padding 0, spacing 8 and row widths 120 and 120: computeChildLeft(2, i) gives 0
     * + 120 + 8 + 120 + 8 = 256. The recursion goes one level deep for each earlier child in the
     * row.
     */
    public int computeChildLeft(int rightSideCount, int childIndex)
    {
        int left;
        // rightSideCount is the number of children before childIndex in the same row;
        // the left edge is the padding plus their widths and spacing, summed recursively.
        if (rightSideCount > 0)
            left = computeChildLeft(rightSideCount-1, childIndex-1)
                    + getChildAt(childIndex - 1).getMeasuredWidth() + horizontalSpacing;
        else
            left = getPaddingLeft();
        return left;
    }
}
