// Stand-in for PhotoDraweeView (me.relex, not served): the view-tap listener under its shortened
// name h_2 (OnViewTapListener).
package me.relex.photodraweeview;

import android.view.View;

public interface h_2 {
    /** a = onViewTap: a tap anywhere on the view, at x and y in the view's pixels. */
    void a(View view, float x, float y);
}
