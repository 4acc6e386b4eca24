/*
 * Pull-to-refresh list whose loading layouts show an animated drawable and, for some layout types,
 * a "no more data" view. The overridden a builds each loading layout as a LoadingHeaderLayout.
 * That inner class reads the outer noMoreData flag whenever it enters the pull or release state,
 * so setNoMoreData only takes effect at the next such transition.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.tortevio.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import loading.BaseLoadingLayout;

public class FMPullListView extends PullToRefreshListView {

    public FMPullListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    public FMPullListView(Context context, Mode mode) {
        super(context, mode);
    }

    @SuppressWarnings("deprecation")
    public FMPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMPullListView(Context context) {
        super(context);
    }

    /**
     * 是否继续加载更多数据
     *
     * @param noMoreData true-没有更多数据 false-有更多数据
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Defaults to false, so layouts show the loading view until setNoMoreData(true) is called.
     */
    private boolean noMoreData;

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected BaseLoadingLayout a(
            final int i, final Context context, final Mode mode, final TypedArray attrs) {
        // i is stored as the layout type that the pull and release handlers compare against 1, and
        // the new layout starts invisible.
        final BaseLoadingLayout header = new LoadingHeaderLayout(context, mode,
                getPullToRefreshScrollDirection(), attrs);
        header.setLayoutType(i);
        header.setVisibility(INVISIBLE);
        return header;
    }

    private class LoadingHeaderLayout extends BaseLoadingLayout {

        private AnimationDrawable loadingAnimation;

        public LoadingHeaderLayout(final Context context, final Mode mode,
                                   final Orientation scrollDirection, final TypedArray attrs) {
            super(context, mode, scrollDirection, attrs);
            indicatorView.setVisibility(View.GONE);
            // Puts the animation above the text. getCompoundDrawables returns left, top, right,
            // bottom, so index 1 is that drawable, and the resource must be an AnimationDrawable
            // or the cast fails.
            loadingTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.fm_list_loading, 0, 0);
            loadingAnimation = (AnimationDrawable) loadingTextView.getCompoundDrawables()[1];
        }

        @Override
        public void onLoadingDrawableSet(Drawable imageDrawable) {
        }

        @Override
        protected void onPull(float value) {
        }

        @Override
        protected void onPullToRefresh() {
            // Type 1 only starts the animation. Any other type first checks noMoreData and, when
            // it is set, swaps the loading view for noMoreView without animating.
            if (getLayoutType() == 1) {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            } else {
                if (noMoreData) {
                    loadingView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    if (loadingAnimation != null) {
                        loadingAnimation.start();
                    }
                }
            }
        }

        @Override
        protected void onReset() {
            // Clears any view animation on the text and stops the frame animation, so the next
            // pull starts from a stopped drawable.
            loadingTextView.clearAnimation();
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
        }

        @Override
        protected void onReleaseToRefresh() {
            // Uses the same branches as onPullToRefresh, so for a given noMoreData value a release
            // shows the same view as the pull before it.
            if (getLayoutType() == 1) {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            } else {
                if (noMoreData) {
                    loadingView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    if (loadingAnimation != null) {
                        loadingAnimation.start();
                    }
                }

            }
        }

        @Override
        protected int getDefaultDrawableResId() {
            return -1;
        }

        @Override
        protected void onRefreshing() {
            // Refreshing starts the animation whatever the layout type or noMoreData.
            if (loadingAnimation != null) {
                loadingAnimation.start();
            }
        }
    }
}
