// Stand-in for XRecyclerView (not served): its pull-to-refresh header row. The row's visible
// height follows the pull; pulled past its full height it asks for release, then shows
// "refreshing" until the refresh completes.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class RefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0, STATE_RELEASE_TO_REFRESH = 1, STATE_REFRESHING = 2;

    private final LinearLayout content;
    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView status;
    private int state = STATE_NORMAL;
    /** Full height of the header: how far it must be pulled to refresh. */
    private final int fullHeight;

    RefreshHeader(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        arrow = new ImageView(context);
        content.addView(arrow);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        content.addView(progress);
        status = new TextView(context);
        status.setPadding(pad, 0, 0, 0);
        content.addView(status);
        setState(STATE_NORMAL);
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The floor of five paddings exists only in this stub; the library takes the measured
        // height as is.
        fullHeight = Math.max(content.getMeasuredHeight(), 5 * pad);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    void setArrowImageResource(int resId) {
        arrow.setImageResource(resId);
    }

    int getState() {
        return state;
    }

    int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    private void setState(int newState) {
        state = newState;
        arrow.setVisibility(newState == STATE_REFRESHING ? View.GONE : View.VISIBLE);
        // The arrow turns at once here, where the library animates its rotation.
        arrow.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        progress.setVisibility(newState == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        status.setText(newState == STATE_REFRESHING ? "正在刷新..."
                : newState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
    }

    /** A pull of delta pixels (negative when pushed back up). */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state < STATE_REFRESHING) {
                setState(getVisibleHeight() > fullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** The finger is lifted: returns true when this starts a refresh. */
    boolean releaseAction() {
        boolean startsRefresh = false;
        if (state == STATE_RELEASE_TO_REFRESH && getVisibleHeight() > fullHeight) {
            setState(STATE_REFRESHING);
            startsRefresh = true;
        } else if (state != STATE_REFRESHING) {
            setState(STATE_NORMAL);
        }
        // The height jumps straight to its target here; the library animates the change.
        setVisibleHeight(state == STATE_REFRESHING ? fullHeight : 0);
        return startsRefresh;
    }

    /** Shows the refreshing state without a pull. */
    void refreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(fullHeight);
    }

    void refreshComplete() {
        // This goes straight back to normal and hides the row, where the library first shows a
        // done state and resets after a short delay.
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }
}
