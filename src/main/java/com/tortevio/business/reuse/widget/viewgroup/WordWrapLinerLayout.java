package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.tortevio.R;
import app.util.AppInfoUtils;

import java.util.Hashtable;

/**
 * Flow layout like FMTagLinerLayout. horizontalSpacing is used only in row bottoms; the column gap
 * is the fixed 8 px in computeChildLeft.
 */
public class WordWrapLinerLayout extends LinearLayout {
    Hashtable childBounds = new Hashtable();
    private class ChildLayoutBounds
    {
        int left, top, right, bottom;
    }
    int cursorX, cursorRight, rowTop, rowBottom; 
    final int horizontalSpacing;
    
    public WordWrapLinerLayout(Context context) {
        super(context);
        horizontalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.custom_sku_margin);
    }

    public WordWrapLinerLayout(Context context, int orientation, int gravity) {
        super(context);
        horizontalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.custom_sku_margin);
    }

    public WordWrapLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = (int)AppInfoUtils.appContext.getResources().getDimension(R.dimen.custom_sku_margin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredLinerWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int children = getChildCount();
        cursorX = 0; cursorRight = 0; rowTop = 0; rowBottom = 0;
        int itemIndex=0;
        int newLineStartIndex = 0;
        for (int i = 0; i < children; i++) {
            final View child = getChildAt(i);
            // Children are measured without constraints, so each keeps its natural size.
            child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int height = child.getMeasuredHeight();
            ChildLayoutBounds boundsObj = new ChildLayoutBounds();
            cursorX = computeChildLeft(itemIndex - newLineStartIndex, itemIndex);
            cursorRight = cursorX + child.getMeasuredWidth();
            // Wrapping is judged on the child's right edge, which counts gaps and padding.
            if ( cursorRight > measuredLinerWidth - getPaddingRight()) {
                // Wrap: the child starts a new row at the left edge
                cursorX = 0;
                cursorRight = cursorX + child.getMeasuredWidth();
                // The row advances to the previous row's bottom, which includes the gap.
                rowTop = rowBottom;
                newLineStartIndex = itemIndex;
            }
            // The bottom adds horizontalSpacing to the child's height. The last child's value sets
            // the measured height, so that gap appears below the final row. For a 40 px child and
            // a 6 px margin, a child in the first row has bounds 0..40 and the next row starts at 46.
            rowBottom = rowTop + height + horizontalSpacing;
            boundsObj.left = cursorX;
            boundsObj.top = rowTop;
            boundsObj.right = cursorRight;
            boundsObj.bottom = rowTop + height;
            childBounds.put(child, boundsObj);
            itemIndex++;
        }
        // Width is the spec size in every mode; height is 0 when there are no children.
        setMeasuredDimension(measuredLinerWidth, rowBottom);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int children = getChildCount();
        for (int i=0;i<children;i++) {
            View child = getChildAt(i);
            ChildLayoutBounds bounds = (ChildLayoutBounds)childBounds.get(child);
            // A child with no stored bounds is not laid out.
            if (bounds!=null)
                child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            else
                Log.i("MyLayout", "error");
        }
    }

    public int computeChildLeft(int rightSideCount, int childIndex)
    {
        int left;
        // rightSideCount is the number of children before childIndex in the same row;
        // the left edge is the padding plus their widths and an 8 px gap each, summed recursively.
        if ( rightSideCount > 0 )
            left = computeChildLeft(rightSideCount-1, childIndex-1)
                    + getChildAt(childIndex-1).getMeasuredWidth() + 8;
        else
            left = getPaddingLeft();
        return left;
    }
}
