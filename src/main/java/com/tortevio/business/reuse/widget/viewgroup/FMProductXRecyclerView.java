/*
 * Extends XRecyclerView to report drag state to one optional ScrollListener. Any scroll state
 * change reports true after the superclass has handled it. A touch move can report false once the
 * absolute value of x passes a pixel threshold.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.image.ScreenUtil;
import app.util.FileLogger;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FMProductXRecyclerView extends XRecyclerView {
    private static final String TAG = FMProductXRecyclerView.class.getSimpleName();
    float downY = 0;
    private FMProductXRecyclerView.ScrollListener scrollListener;
    private Context context;

    public FMProductXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public FMProductXRecyclerView(Context context) {
        this(context, null);
    }

    public FMProductXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every scroll state change reports true to the listener, after the superclass has run.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (this.scrollListener != null) {
            this.scrollListener.onDragStateChanged(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The superclass handles the event first, and its result is returned unchanged whatever
        // the cases below do.
        boolean result = super.onTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                downY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move event is written to FileLogger before the threshold check.
                FileLogger.getInstance().logInfo("FMProductXRecyclerView", "" + x);
                // The threshold is 237 dp converted to pixels for this screen. False is sent on
                // every move while past it, not just once.
                if (this.scrollListener != null && (Math.abs(x) > ScreenUtil.dp2px(context, 237))) {
                    this.scrollListener.onDragStateChanged(false);
                }
                break;
        }
        return result;
    }

    public void setScrollListener(FMProductXRecyclerView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * true comes only from scroll state changes and false only from long moves; the view sends
     * nothing else.
     */
    public interface ScrollListener {
        public void onDragStateChanged(boolean isDrag);
    }

}
