/*
 * Follows a drag on this XRecyclerView through onScrollStateChanged and onTouchEvent, using the
 * inherited x field for the start and end positions. Scroll steps go to ScrollCallback and live
 * pull distance goes to OnPullListener. A release of a downward drag while adapter item 0 is laid
 * out also reports a refresh. handleDragRelease then decides which way to snap, tells the
 * DragListener, and scrolls so that the bottom of item 1 lands at the bottom of the screen or just
 * under the status and app bars. dragStart, dragEnd and dragDistance are shared between the touch
 * and scroll-state paths.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import app.image.ScreenUtil;
import app.util.AppInfoUtils;

/**
 * Reports drag start and release to a DragListener. When a drag ends, it computes deltaY, passes
 * it to smoothScrollBy(0, deltaY), and tells the listener the direction.
 */
public class FMXRecyclerView extends XRecyclerView{
    private static final String TAG = FMXRecyclerView.class.getSimpleName();

    /**
     * 0 means no start is recorded; the first ACTION_MOVE then takes the current x.
     */
    float dragStart = 0;
    float dragEnd = 0;
    /**
     * Kept after release so the later idle state can reuse it.
     */
    float dragDistance = 0;

    private DragListener dragListener;
    private OnPullListener pullListener;
    private ScrollCallback scrollCallback;

    public FMXRecyclerView(Context context) {
        this(context, null);
    }

    public FMXRecyclerView(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public FMXRecyclerView(Context context, AttributeSet attrSet, int styleDefAttr) {
        super(context, attrSet, styleDefAttr);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollCallback != null)
                    scrollCallback.onScroll(dy);
            }
        });
    }

    public void setOnPullListener(OnPullListener listener) {
        pullListener = listener;
    }

    public void setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
    }

    public void setDragListener(DragListener listener){
        dragListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if(state == RecyclerView.SCROLL_STATE_DRAGGING){
            // Entering the dragging state records the start, overriding any value that ACTION_MOVE
            // stored.
            dragStart = x;
            if(dragListener != null)
                dragListener.onDragStart();
        }
        if(state == RecyclerView.SCROLL_STATE_IDLE){
            // Snapping can run again here with the stored dragDistance, in addition to the call
            // made on ACTION_UP or ACTION_CANCEL.
            if(!w)
                handleDragRelease(dragDistance);
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // XRecyclerView handles the event first, and x is read only afterwards.
        boolean ret = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if(dragStart == 0)
                    dragStart = x;
                if(pullListener != null)
                    pullListener.onPullDistance(x - dragStart);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragEnd = x;
                dragDistance = dragEnd - dragStart;
                // Cleared so the next gesture records a new start.
                dragStart = 0;
                // A pull down with the list's first row (the refresh header) laid out starts a refresh.
                if(dragDistance > 0 && getChildCount() > 0 && getChildAdapterPosition(getChildAt(0)) == 0){
                    if(pullListener != null)
                        pullListener.onRefreshing();
                    if(scrollCallback != null)
                        scrollCallback.onPullDown();
                }
                handleDragRelease(dragDistance);
                break;
        }
        return ret;
    }

    // Snaps the list after a drag, depending on the drag distance and where the first content item ends.
    private void handleDragRelease(float distance){
        // Nothing is snapped or reported while no DragListener is set (the screens set none).
        if(dragListener == null)
            return;
        // Bottom of item 1 in window coordinates, or -1; see getFirstChildBottom.
        int y = getFirstChildBottom();
        // Reached with fewer than 4 items, a horizontal list, item 1 not laid out, or its bottom
        // above the window. The listener gets -1 when there are more than 3 items and 1 otherwise,
        // and the list does not scroll.
        if(y < 0){
            RecyclerView.LayoutManager lm = getLayoutManager();
            if(lm != null){
                int count = lm.getItemCount();
                if(count > 3)
                    dragListener.onDragRelease(-1.0F);
                else
                    dragListener.onDragRelease(1.0F);
            }
        }
        else if(!isAtBottom() && distance != 0){
            float deltaY = 0;
            int screenHeight = ScreenUtil.getScreenHeight(getContext());
            int statusBarHeight = getStatusBarHeight();
            int appBarHeight = getResources().getDimensionPixelSize(com.tortevio.R.dimen.app_bar_height);

            Resources res = getResources();
            // 100 is a fallback used only when getResources() returns null.
            float dragRelease = 100;
            if(res != null){
                dragRelease = res.getDimension(com.tortevio.R.dimen.drag_release_height);
            }
            // A long drag goes the way it was dragged. Down snaps the bottom of item 1 to the
            // screen bottom: screen 1920 and y 800 give deltaY -1120. Up snaps it under the bars:
            // bars 72 + 168 give deltaY 800 - 240 = 560. The raw distance is reported.
            if(Math.abs(distance) > dragRelease){
                if(distance > 0){
                    deltaY = y - screenHeight;
                }else{
                    deltaY = y - appBarHeight - statusBarHeight;
                }
                dragListener.onDragRelease(distance);
            }else{
                if(distance > 0){
                    // A short pull down snaps up only when item 1's bottom is already in the top
                    // third, e.g. below 640 on a 1920 px screen; otherwise it snaps down.
                    if(y >= 0 && y < ScreenUtil.getScreenHeight(AppInfoUtils.appContext)/3){
                        deltaY = y - appBarHeight - statusBarHeight;
                        dragListener.onDragRelease(-1.0F);
                    }else{
                        deltaY = y - screenHeight;
                        dragListener.onDragRelease(1.0F);
                    }
                }else{
                    // A short push up snaps down only when item 1's bottom is still past the
                    // middle of the screen.
                    if(y > ScreenUtil.getScreenHeight(AppInfoUtils.appContext)/2){
                        deltaY = y - screenHeight;
                        dragListener.onDragRelease(1.0F);
                    }else{
                        deltaY = y - appBarHeight - statusBarHeight;
                        dragListener.onDragRelease(-1.0F);
                    }
                }
            }
            // Positive deltaY moves content up; the float is truncated to whole pixels.
            smoothScrollBy(0, (int)deltaY);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 if it is not found.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Window y of the bottom of the view at position 1, or -1 unless all checks pass. Window
     * coordinates keep it comparable with the screen height.
     */
    private int getFirstChildBottom(){
        // Requires a LinearLayoutManager or subclass; any other manager fails this cast.
        LinearLayoutManager lm = (LinearLayoutManager)getLayoutManager();
        int bottom = -1;
        if (lm.getItemCount() > 3) {
            if(lm.getOrientation() == LinearLayoutManager.VERTICAL){
                View v = lm.findViewByPosition(1);
                if(v != null){
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    int y = location[1];
                    bottom = y + v.getHeight();
                }
            }
        }
        return bottom;
    }

    private boolean isAtBottom(){
        LinearLayoutManager lm = (LinearLayoutManager)getLayoutManager();
        // The target index is the item count minus one minus P().
        int lastCompletelyVisiblePosition = lm.getItemCount()-1 - P();
        if(lm.findLastCompletelyVisibleItemPosition() == lastCompletelyVisiblePosition){
            View v = lm.findViewByPosition(lastCompletelyVisiblePosition);
            if(v != null){
                int[] location = new int[2];
                v.getLocationInWindow(location);
                int y = location[1];
                int bottom = y + v.getHeight();
                // True only when that item is the last completely visible one and its bottom is
                // within the screen height.
                return bottom <= ScreenUtil.getScreenHeight(AppInfoUtils.appContext);
            }
        }
        return false;
    }

    /**
     * onDragRelease receives either the raw drag distance after a long drag, or -1 when the list
     * snapped toward the top and 1 when it snapped toward the bottom.
     */
    public interface DragListener{
        void onDragStart();
        void onDragRelease(float distance);
    }

    /**
     * onPullDistance gets the vertical distance of the current drag (positive = pulled down);
     * onRefreshing runs when a pull down is released at the top of the list.
     */
    public interface OnPullListener{
        void onPullDistance(float distance);
        void onRefreshing();
    }

    /**
     * onScroll gets each scroll step (positive = content moves up); onPullDown runs when a pull
     * down is released at the top of the list.
     */
    public interface ScrollCallback{
        void onPullDown();
        void onScroll(float scrollY);
    }
}
