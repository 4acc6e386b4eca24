/*
 * Drawee image view that can be pinched and dragged: onTouchEvent feeds each event to a
 * ScaleGestureDetector and a GestureDetector, whose listeners edit one Matrix that onDraw applies
 * before the image is drawn. Pinching out multiplies the scale, pinching back to 1 or below resets
 * the matrix, and dragging pans only while zoomed in. A ZoomListener hears scale changes; it is
 * dropped on detach and restored on attach.
 */
package com.tortevio.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableSimpleDraweeView extends SimpleDraweeView {

    private Matrix matrix;
    /**
     * Product of all accepted pinch factors; never below 1, since any pinch that would take it to
     * 1 or less resets it to exactly 1.
     */
    private float scale = 1.0f;
    /**
     * Pivot for scaling, in view pixels; 0 means unset, and onScale fills it with the view centre
     * on the first zoom-in and keeps it, so zoom pivots there rather than on the fingers.
     */
    private float focusX;
    private float focusY;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private ZoomListener zoomListener;
    /**
     * Holds the listener while the view is detached so onAttachedToWindow can restore it.
     */
    private ZoomListener detachedZoomListener;


    /** A callback to be invoked when the scale is changed. */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public interface ZoomListener {
        void onScaleChanged(float scale);
    }

    public ZoomableSimpleDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableSimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableSimpleDraweeView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initGestureDetectors();
    }

    private void initGestureDetectors() {
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float ds = detector.getScaleFactor(); // ds of current scale

                float newscale = scale * ds; // the new scale

                // Example: scale 1.5 and pinch factor 0.6 give 0.9, so the else branch runs; ds
                // becomes 1 / 1.5, about 0.67, taken before resetZoom sets scale to 1, and the
                // listener hears 1.0.
                if (newscale > 1) {
                    if (focusX == 0) {
                        focusX = getWidth() / 2.0f;
                    }
                    if (focusY == 0) {
                        focusY = getHeight() / 2.0f;
                    }

                    scale = newscale;
                    // postScale composes with the scales and pans already in the matrix.
                    matrix.postScale(ds, ds, focusX, focusY);

                    ZoomableSimpleDraweeView.this.invalidate();
                } else {
                    ds = 1 / scale;

                    ZoomableSimpleDraweeView.this.resetZoom();
                }

                // ds is 1 only when the view was already at scale 1 and the pinch went below it,
                // so pinching in at rest reports nothing.
                if (zoomListener != null && ds != 1) {
                    zoomListener.onScaleChanged(scale);
                }

                return true;
            }

        };

        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);

        matrix = new Matrix();

        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                if (scale > 1) { // only scroll when zoom in
                    // The distances are old position minus new, so they are negated to move the
                    // image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                }

                return true;
            }

        };

        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    /** Sets {@link ZoomListener} that called when the scale is changed by a user gesture. */
    @SuppressWarnings("unused")
    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
        // Clearing the saved copy means an explicit setting wins over the listener kept at detach.
        detachedZoomListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detachedZoomListener != null) {
            setZoomListener(detachedZoomListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach and set again when the view is reattached.
        ZoomListener listener = zoomListener;
        // setZoomListener(null) clears detachedZoomListener, so the saved copy must be assigned
        // after it.
        setZoomListener(null);
        detachedZoomListener = listener;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Saving and restoring around concat keeps the zoom matrix out of anything drawn on this
        // canvas after this view.
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event; the gesture detector's result is ignored, and
        // consumption depends on the scale detector or the superclass.
        gestureDetector.onTouchEvent(event);
        return scaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Reset zoom and scroll position. */
    public void resetZoom() {
        matrix.reset();
        scale = 1.0f;
        invalidate();
    }

}
