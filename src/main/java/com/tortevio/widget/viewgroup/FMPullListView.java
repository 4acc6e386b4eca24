/*
 * Pull-to-refresh list that replaces the library's loading layout with FMLoadingLayout, which
 * hides f, puts the fm_list_loading animation on h and drives it from the superclass hooks. The a
 * and c hooks pick, through compactMode, whether i or j is shown and whether the animation runs,
 * except when f() returns 1, where they only start it; b stops the animation and d starts it.
 */
package com.tortevio.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.tortevio.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FMPullListView extends PullToRefreshListView {
    /**
     * Read each time the loading layout's a or c runs, so a change shows on the next such call.
     */
    private boolean compactMode;

    public FMPullListView(Context context) {
        super(context);
    }

    public FMPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMPullListView(Context context, Mode mode) {
        super(context, mode);
    }

    public FMPullListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public void a(ListAdapter adapter) {
        super.a(adapter);
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    @Override
    protected bz.d_2 a(int mode, Context context, PullToRefreshBase.Mode scrollDirection, TypedArray attrs) {
        bz.d_2 layout = new FMLoadingLayout(context, scrollDirection, w(), attrs);
        layout.a(mode);
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    /**
     * Inner rather than static so its hooks can read compactMode of the enclosing list.
     */
    private class FMLoadingLayout extends bz.d_2 {
        private AnimationDrawable loadingAnimation;

        public FMLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
            super(context, mode, scrollDirection, attrs);

            f.setVisibility(View.GONE);
            // getCompoundDrawables returns left, top, right, bottom, so index 1 is the drawable
            // just set on top; the cast needs fm_list_loading to be an animation list, else it
            // throws ClassCastException.
            h.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fm_list_loading, 0, 0);
            loadingAnimation = (AnimationDrawable) h.getCompoundDrawables()[1];
        }

        @Override
        protected void a() {
            // Same body as c(): with f() at 1 only the animation starts; otherwise compact mode
            // shows j and hides i without animating, and full mode shows i, hides j and starts the
            // animation.
            if (f() == 1) {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            } else {
                if (compactMode) {
                    i.setVisibility(View.GONE);
                    j.setVisibility(View.VISIBLE);
                } else {
                    i.setVisibility(View.VISIBLE);
                    j.setVisibility(View.GONE);
                    if (loadingAnimation != null) {
                        loadingAnimation.start();
                    }
                }
            }
        }

        @Override
        protected void b() {
            // Clears any view animation on h and stops the frame animation.
            h.clearAnimation();
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
        }


        @Override
        protected void d() {
            if (loadingAnimation != null) {
                loadingAnimation.start();
            }
        }

        /**
         * Empty, so a drawable passed here is ignored and h keeps the loading animation.
         */
        @Override
        public void a(Drawable imageDrawable) {
        }

        /**
         * Empty, so this layout does not react to the scale value.
         */
        @Override
        protected void a(float scaleOfLayout) {
        }

        @Override
        protected void c() {
            if (f() == 1) {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            } else {
                if (compactMode) {
                    i.setVisibility(View.GONE);
                    j.setVisibility(View.VISIBLE);
                } else {
                    i.setVisibility(View.VISIBLE);
                    j.setVisibility(View.GONE);
                    if (loadingAnimation != null) {
                        loadingAnimation.start();
                    }
                }
            }
        }

        @Override
        protected int e() {
            // Returns -1 in place of a value from the superclass.
            return -1;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Adds nothing beyond the superclass call.
        super.onDetachedFromWindow();
    }
}
