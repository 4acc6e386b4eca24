// Stand-in for SwipeMenuListView (com.baoyz, not served): one row, holding the adapter's view and,
// to its right, the row's menu buttons. Swiping moves the row left by up to the menu's width to
// reveal them.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends ViewGroup {
    private View contentView;
    private final LinearLayout menuView;
    /** How far the row is moved left: 0 (closed) to the menu's width (open). */
    private int offset;
    int position;

    SwipeMenuLayout(Context context, final SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        menuView = new LinearLayout(context);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, menu, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View view) {
        if (contentView != view) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
        }
    }

    int getOffset() {
        return offset;
    }

    /**
     * The row moves to the new offset at once and is simply laid out again, with no animation; in
     * the library, rows slide open and closed.
     */
    void setOffset(int offset) {
        int clamped = Math.max(0, Math.min(offset, menuView.getMeasuredWidth()));
        if (clamped != this.offset) {
            this.offset = clamped;
            requestLayout();
        }
    }

    boolean isOpen() {
        return offset > 0;
    }

    /** Opens fully when moved past half the menu's width, else closes. */
    void settle() {
        setOffset(offset * 2 > menuView.getMeasuredWidth() ? menuView.getMeasuredWidth() : 0);
    }

    void close() {
        setOffset(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = contentView.getLayoutParams();
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), lp != null && lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }
}
