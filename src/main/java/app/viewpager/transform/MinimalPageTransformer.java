/*
 * Stateless transformer whose only effect, at every position, is a fixed horizontal scale;
 * DEFAULT_TRANSFORMER is the shared instance other transformers use as their default delegate.
 */
package app.viewpager.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MinimalPageTransformer implements ViewPager.PageTransformer {
    /**
     * 默认实例
     */
    public static final ViewPager.PageTransformer DEFAULT_TRANSFORMER = new MinimalPageTransformer();

    @Override
    public void transformPage(View view, float position) {
        // Slight horizontal scale applied to every page
        view.setScaleX(0.999f);
    }
}
