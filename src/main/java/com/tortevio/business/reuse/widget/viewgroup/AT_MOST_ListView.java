/*
 * ListView whose height comes from measuring every row, so a WRAP_CONTENT list shows all its items
 * at full height, as a scrolling parent needs.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AT_MOST_ListView extends ListView {

    public AT_MOST_ListView(Context context) {
        super(context);
    }

    public AT_MOST_ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AT_MOST_ListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写 onMeasure 方法设置 View 的高度。当 View 的 layoutParams.height 为 WRAP_CONTENT 时生效
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two
        // bits; AT_MOST lets the list grow up to that size, in effect without limit.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
