/*
 * Turns touch events on a view into swipe and tap callbacks for subclasses. Two paths feed the
 * callbacks. onTouch records down and up positions and classifies the move by fixed thresholds,
 * but only on ACTION_CANCEL. Events that do not end in such a cancel swipe go to a
 * GestureDetector, whose SwipeDetector fires on scroll, fling and single tap. Because onScroll
 * fires on each move and onFling on release, one drag can call the same swipe callback many times.
 */
package app.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 0 - DOWN: 手指按在触摸屏上，它的事件被检测到。<br/>
 * 1 - UP: 手指离开触摸屏，事件被检测到。<br/>
 * 2 - MOVE: 手指在触摸屏上移动。<br/>
 * 3 - CANCEL: 触摸动作被取消。<br/><br/>
 */
public abstract class SwipeGestureListener implements View.OnTouchListener {

    /**
     * Gesture detector that delegates its events to this class where we do the
     * real work with them.
     */
    private final GestureDetector gestureDetector;

    /**
     * Coordinates for last {@link MotionEvent#ACTION_DOWN} event.
     */
    private float downX = 0, downY = 0;

    /**
     * Coordinates for last {@link MotionEvent#ACTION_UP} event.
     */
    private float upX = 0, upY = 0;

    /**
     * Accepts the current context.
     */
    public SwipeGestureListener(Context context) {
        // The detector is built once, and its SwipeDetector calls this class's abstract methods.
        gestureDetector = new GestureDetector(context, new SwipeDetector());
    }

    // the event is always passed on (returns false)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            // Up only records coordinates, and the up event still reaches the detector, where
            // fling and tap are recognized.
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                upX = event.getX();
                upY = event.getY();
                // 1. 判断是单击还是滑动事件。若是单击事件，不用处理。 2. 若是滑动，判断是上滑、下滑、左滑、右滑中的哪一个手势事件。
                // 3. 处理手势（代码写在了各个事件回调方法中）。
                float deltaX = upX - downX;
                float deltaY = upY - downY;

                // swipe horizontal?
                if (Math.abs(deltaX) > 20) {
                    // Horizontal is checked first, so a cancel move of dx -30 and dy 40 calls
                    // onSwipeLeft rather than a vertical callback.
                    if (deltaX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    // Returning here keeps this event from reaching the detector.
                    return false;
                }
                // swipe vertical?
                if (Math.abs(deltaY) > 30) {
                    // Vertical needs more than 30 px: dx 10 and dy 35 calls onSwipeDown.
                    if (deltaY > 0)
                        onSwipeDown();
                    else
                        onSwipeUp();
                    return false;
                }

                // A cancel below both thresholds falls through to the detector.
                break;
        }
        gestureDetector.onTouchEvent(event);
        return false;
    }

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onSingleTap();

    public abstract void onSwipeUp();

    public abstract void onSwipeDown();

    private final class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * minDistanceX also serves as the velocity threshold in onFling, so either axis needs a
         * speed above 20.
         */
        final int minDistanceX = 20;
        final int minDistanceY = 20;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Compares the current event with the initial down, not the last move, so once the
            // drag is past 5 px vertically every further move repeats onSwipeDown or onSwipeUp;
            // horizontal scrolls call nothing here.
            if (e2 != null && e1 != null) {
                float deltaY = e2.getY() - e1.getY();
                if (Math.abs(deltaY) > 5) {
                    if (deltaY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e2 != null && e1 != null) {
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e2.getY() - e1.getY();

                // The dominant axis wins: dx 100, dy 10 and velocityX 500 call onSwipeRight. Equal
                // deltas, or flings that are too short or too slow, call nothing.
                if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(velocityY) > minDistanceX && Math.abs(deltaY) > minDistanceY) {
                    if (deltaY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                } else if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > minDistanceX && Math.abs(velocityX) > minDistanceX) {
                    if (deltaX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                }
            }
            return false;
        }// end_onFling

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Fires on the up of a tap, before the detector has ruled out a double tap.
            onSingleTap();
            return false;
        }

    }// end_SwipeDetector


}
