// Stand-in for PhotoDraweeView (me.relex, not served): the photo-tap listener under its shortened
// name e_2 (OnPhotoTapListener).
package me.relex.photodraweeview;

import android.view.View;

public interface e_2 {
    /** a = onPhotoTap: a tap on the photo, at x and y given as fractions of the photo's size. */
    void a(View view, float x, float y);
}
