/*
 * ViewPager that catches IllegalArgumentException thrown while dispatching a touch event. The
 * exception is printed, logged to FileLogger, and the event is reported as not handled instead of
 * crashing. It also remembers the last value passed to requestDisallowInterceptTouchEvent.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.FileLogger;

public class MultiTouchViewPager extends ViewPager {

    private static final String TAG = MultiTouchViewPager.class.getSimpleName();

    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        // The request is still passed up, so the parent's intercept handling works as usual.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            FileLogger.getInstance().logError(TAG, e.getMessage());
        }

        return result;
    }
}
