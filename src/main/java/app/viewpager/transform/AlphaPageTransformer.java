/*
 * Fades pages by their distance from the centre: opacity is full at position 0, falls linearly to
 * minAlpha at ±1 and stays there beyond, after the base class has run the delegate.
 */
package app.viewpager.transform;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {
    private static final float DEFAULT_ALPHA = 0.5f;
    private float minAlpha = DEFAULT_ALPHA;

    public AlphaPageTransformer() {

    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer delegate) {
        super();
        this.minAlpha = minAlpha;
        // A null delegate is allowed; the base class then skips it.
        this.delegate = delegate;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, MinimalPageTransformer.DEFAULT_TRANSFORMER);
    }


    public AlphaPageTransformer(ViewPager.PageTransformer delegate) {
        this(DEFAULT_ALPHA, delegate);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void applyTransformation(View view, float position) {
        // Slight horizontal scale applied to every page
        view.setScaleX(0.999f);
        if (position < -1) {
            view.setAlpha(minAlpha);

        } else if (position <= 1) {
            // With minAlpha 0.5, position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75, while 0 gives 1 and
            // ±1 give 0.5, so the curve meets the outer cases without a jump.
            if (position < 0) {
                view.setAlpha(minAlpha + (1 - minAlpha) * (1 + position));
            } else {
                view.setAlpha(minAlpha + (1 - minAlpha) * (1 - position));
            }
        } else {
            view.setAlpha(minAlpha);
        }
    }
}
