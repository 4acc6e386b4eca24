/*
 * Contract for turning touch events into a Matrix that zooms and pans image bounds within view
 * bounds, with a listener told of each transform change.
 */
package com.facebook.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomableController {

  boolean isEnabled();
  void setEnabled(boolean enabled);

  void setViewBounds(RectF viewBounds);
  void setImageBounds(RectF imageBounds);

  Matrix getTransform();
  float getScaleFactor();

  boolean onTouchEvent(MotionEvent event);

  void setListener(Listener listener);

  interface Listener {
    void onTransformChanged(Matrix transform);
  }
}
