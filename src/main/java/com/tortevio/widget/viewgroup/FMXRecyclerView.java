/*
 * FMXRecyclerView is a vertical list that, when a drag ends, scrolls so the second item lands at
 * one of two resting positions and tells a DragListener which way it went. A scroll listener keeps
 * a running offset from every scroll step. The touch handler and the j override sample that offset
 * when a drag starts and when it ends, and their difference decides the target. The offset is read
 * from touch and scroll callbacks and written under a lock on the view. Set a DragListener before
 * the user can drag, because snapToEdge calls it without a null check.
 */
package com.tortevio.widget.viewgroup;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tortevio.R;
import com.tortevio.sdk.util.AppUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FMXRecyclerView extends XRecyclerView {

    private static final String TAG = FMXRecyclerView.class.getSimpleName();

    private DragListener dragListener;

    /**
     * downOffset holds the running offset at drag start, and 0 means no start has been recorded
     * for the current gesture.
     */
    float downOffset = 0;
    float upOffset = 0;
    float dragDistance = 0;
    /**
     * Running total of vertical scroll with the sign flipped, so it rises when content moves down.
     */
    private int scrollOffset = 0;

    public FMXRecyclerView(Context context) {
        this(context, null);
    }

    public FMXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        b(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                synchronized (FMXRecyclerView.this){
                    // For example, dy = 30 lowers the total by 30, and dy = -30 raises it by 30.
                    scrollOffset -= dy;
                }
            }
        });
    }

    public void setDragListener(DragListener listener){
        dragListener = listener;
    }

    @Override
    public void j(int state) {
        // Records the start offset as soon as dragging begins, even before any ACTION_MOVE
        // arrives.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            downOffset = scrollOffset;
        }
        // When the state turns idle and w is false, the view snaps again using the dragDistance
        // from the last release.
        if (state == RecyclerView.SCROLL_STATE_IDLE && !w) {
            snapToEdge(dragDistance);
        }
        super.j(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Calls the superclass first, so scrolling from this event has already updated
        // scrollOffset.
        boolean isTouch = super.onTouchEvent(ev);
        //进行判断，如果手指放开了，则自动滚动到特定位置，
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is captured only on the first move after a release, because ACTION_UP
                // and ACTION_CANCEL reset it to 0.
                if (downOffset == 0) {
                    downOffset = scrollOffset;
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upOffset = scrollOffset;

                // A positive distance means the content was pulled down: starting at -400 and
                // ending at -150 gives 250.
                dragDistance = upOffset - downOffset;
                downOffset = 0;
                snapToEdge(dragDistance);

                break;
        }

        return isTouch;
    }

    private void snapToEdge(float dragDistance) {
        int offset = getSecondChildBottom();
        // bottom is -1 when the second child cannot be measured, and then the view only notifies
        // the listener, with -1 if R() exceeds 3 and 1 otherwise.
        if (offset < 0) { //布局第二个childView不可见时，不自动滚动
            RecyclerView.LayoutManager manager = getLayoutManager();
            if (manager != null) {
                if (manager.R() > 3) {
                    dragListener.onOffsetChanged(-1);
                } else {
                    dragListener.onOffsetChanged(1);
                }
            }
            return;
        }
        int deviceHeight = DisplayUtils.Screen.getHeight(getContext());
        int statusBarHeight = getStatusBarHeight();
        int appBarHeight = getResources().getDimensionPixelSize(R.dimen.app_bar_height);
        int endOffset = 0;

        Resources res = getResources();
        // The threshold falls back to 200 when no Resources are available.
        float release_height_border = 200;
        if (res != null) {
            release_height_border = res.getDimension(R.dimen.drag_release_height);
        }
        // Past the threshold, the drag direction alone picks the target, and the listener receives
        // the raw distance.
        if (Math.abs(dragDistance) > release_height_border) {//滑动距离大于设置的值，认为滑动立即结束
            if (dragDistance > 0) {//向下滑动
                endOffset = offset - deviceHeight;
                dragListener.onOffsetChanged(dragDistance);
            } else {
                endOffset = offset - appBarHeight - statusBarHeight;
                dragListener.onOffsetChanged(dragDistance);
            }
        } else {
            if (dragDistance > 0) {//向下滑动手指松开时
                // For example, on a 1920 px screen an offset of 500 is below 640, so the view
                // settles under the app bar and the listener gets -1.
                if (offset >= 0 && offset < DisplayUtils.Screen.getHeight(AppUtils.mContext) / 3) {//若offset在[0,screenHeight/3)之间，顶部距离设置为减去appbar高度
                    endOffset = offset - appBarHeight - statusBarHeight;
                    dragListener.onOffsetChanged(-1);
                } else {//否则顶部距离设置为减去屏幕高度
                    endOffset = offset - deviceHeight;
                    dragListener.onOffsetChanged(1);
                }
            } else {//向上滑动时
                // For example, on a 1920 px screen an offset of 1000 is above 960, so the view
                // targets offset minus screen height and the listener gets 1.
                if (offset > DisplayUtils.Screen.getHeight(AppUtils.mContext) / 2) {//若offset大于screenHeight /2，顶部距离设置为减去屏幕高度
                    endOffset = offset - deviceHeight;
                    dragListener.onOffsetChanged(1);
                } else {//否则顶部距离设置为减去appBarHeight
                    endOffset = offset - appBarHeight - statusBarHeight;
                    dragListener.onOffsetChanged(-1);
                }
            }
        }
        // The computed endOffset goes to a as its second argument.
        a(0, endOffset);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status bar dimension and returns 0 if the lookup finds
        // nothing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int getSecondChildBottom() {
        // The cast requires a LinearLayoutManager to be set.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) getLayoutManager();
        int bottom = -1;
        // The method returns -1 unless R() exceeds 3, the orientation is vertical, and c(1)
        // returns a view.
        if (mLayoutManager.R() > 3 && mLayoutManager.q() == LinearLayoutManager.VERTICAL) {
            View secondView = mLayoutManager.c(1);
            if (secondView != null) {
                int[] location = new int[2];
                secondView.getLocationInWindow(location);
                // Window coordinates are used, so the result is the bottom edge measured from the
                // window top, not from the list.
                int top = location[1];
                bottom = top + secondView.getHeight();
            }
        }
        return bottom;
    }

    public interface DragListener {
        void onOffsetChanged(float offset);
    }
}
