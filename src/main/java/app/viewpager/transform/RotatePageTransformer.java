/*
 * Tilts pages about a pivot at their bottom edge. Rotation grows linearly with position up to
 * ±maxRotation at ±1 and holds there beyond. The pivot slides from the right edge at -1, through
 * the centre, to the left edge at 1.
 */
package app.viewpager.transform;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class RotatePageTransformer extends BasePageTransformer {
    private static final float DEFAULT_ROTATION = 10f;
    private float maxRotation = DEFAULT_ROTATION;
    /**
     * Added to the pivot's Y; it starts at 0 and nothing in this class changes it.
     */
    private float pivotYOffset = 0f;

    public RotatePageTransformer() {

    }

    public RotatePageTransformer(float maxRotation, ViewPager.PageTransformer delegate) {
        super();
        this.delegate = delegate;
        this.maxRotation = maxRotation;
    }

    public RotatePageTransformer(float maxRotation) {
        this(maxRotation, MinimalPageTransformer.DEFAULT_TRANSFORMER);
    }

    public RotatePageTransformer(ViewPager.PageTransformer delegate) {
        this(DEFAULT_ROTATION, delegate);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void applyTransformation(View view, float position) {
        if (position < -1) {
            view.setRotation(maxRotation * -1);
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight() + pivotYOffset);
        } else if (position <= 1) {
            // With width 100 and maxRotation 10, position -0.5 gives pivot X 100 × (0.25 + 0.5) =
            // 75 and rotation -5, and position 0.5 gives pivot X 100 × 0.5 × 0.5 = 25 and rotation
            // 5. Both branches give 50 at 0, 100 at -1 and 0 at 1, matching the outer cases.
            if (position < 0) {
                view.setPivotX(view.getWidth() * (-position * HALF_VALUE + HALF_VALUE));
                view.setPivotY(view.getHeight() + pivotYOffset);
                view.setRotation(maxRotation * position);
            } else {
                view.setPivotX(view.getWidth() * HALF_VALUE * (1 - position));
                view.setPivotY(view.getHeight() + pivotYOffset);
                view.setRotation(maxRotation * position);
            }
        } else {
            view.setRotation(maxRotation);
            view.setPivotX(view.getWidth() * 0);
            view.setPivotY(view.getHeight() + pivotYOffset);
        }
    }

}
