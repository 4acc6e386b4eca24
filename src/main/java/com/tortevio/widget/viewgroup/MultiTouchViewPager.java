/*
 * MultiTouchViewPager is a ViewPager whose touch dispatch catches IllegalArgumentException. It
 * prints and logs the exception, then reports the event as not handled instead of letting it
 * propagate. It also remembers the last disallow-intercept request before passing that request to
 * the superclass.
 */
package com.tortevio.widget.viewgroup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tortevio.sdk.util.LogManager;

public class MultiTouchViewPager extends ViewPager {
    private static final String TAG = MultiTouchViewPager.class.getSimpleName();
    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent( @NonNull MotionEvent ev) {
        // Stays false when the superclass throws, so the event counts as unconsumed.
        boolean isDispatch = false;
        try {
            isDispatch = super.dispatchTouchEvent(ev);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogManager.getInstance().printError(TAG, e.getMessage());
        }
        return isDispatch;
    }

}
