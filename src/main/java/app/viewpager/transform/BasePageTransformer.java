/*
 * Runs the delegate first, by default the shared minimal transformer, and then the subclass's
 * applyTransformation, so the subclass's value wins wherever both set the same view property.
 */
package app.viewpager.transform;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public static final float HALF_VALUE = .5f;
    protected ViewPager.PageTransformer delegate = MinimalPageTransformer.DEFAULT_TRANSFORMER;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        if (delegate != null) {
            delegate.transformPage(view, position);
        }
        applyTransformation(view, position);
    }

    protected abstract void applyTransformation(View view, float position);
}
