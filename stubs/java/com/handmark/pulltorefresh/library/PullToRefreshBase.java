// Stand-in for Android-PullToRefresh (com.handmark, a changed fork; not served), kept minimal:
// it lays out a header loading row, the refreshable view and a footer loading row as the Mode
// asks, with the rows made by the fork's factory a(int, ...). Its only users
// (business.reuse FMPullListView) are referenced by no screen and register no refresh
// listener, so the pull gesture and its states are not rebuilt.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import loading.BaseLoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** Layout types handed to a(int, ...). */
    public static final int LAYOUT_HEADER = 1, LAYOUT_FOOTER = 2;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showsHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showsFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    private final T refreshableView;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START, AnimationStyle.ROTATE);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START, AnimationStyle.ROTATE);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode, AnimationStyle.ROTATE);
    }

    /** The animation style picks the arrow's animation, which is not rebuilt. */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animationStyle) {
        this(context, null, mode, animationStyle);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, AnimationStyle animationStyle) {
        super(context, attrs);
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        if (mode.showsHeader()) {
            addView(a(LAYOUT_HEADER, context, mode, null));
        }
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (mode.showsFooter()) {
            addView(a(LAYOUT_FOOTER, context, mode, null));
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    /**
     * a(int, Context, Mode, TypedArray) = the fork's createLoadingLayout: makes the header
     * (layoutType 1) or footer (2) row. attrs is null here (the library's styleable attributes
     * are not rebuilt).
     */
    protected BaseLoadingLayout a(int layoutType, Context context, Mode mode, TypedArray attrs) {
        BaseLoadingLayout layout = new BaseLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs) {
            @Override
            protected int getDefaultDrawableResId() {
                return 0;
            }

            @Override
            public void onLoadingDrawableSet(android.graphics.drawable.Drawable imageDrawable) {
            }

            @Override
            protected void onPull(float scaleOfLayout) {
            }

            @Override
            protected void onPullToRefresh() {
            }

            @Override
            protected void onRefreshing() {
            }

            @Override
            protected void onReleaseToRefresh() {
            }

            @Override
            protected void onReset() {
            }
        };
        layout.setLayoutType(layoutType);
        return layout;
    }
}
