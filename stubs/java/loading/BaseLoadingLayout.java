// Stand-in for Android-PullToRefresh (com.handmark, a changed fork; not served): the base of the
// header and footer rows that show a pull's progress (the library's LoadingLayout, under the name
// the app imports). Its views are made here; subclasses react to the pull states through the
// on... hooks. The stand-in PullToRefreshBase has no pull gesture (see there), so only
// onLoadingDrawableSet is ever called.
package loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public abstract class BaseLoadingLayout extends FrameLayout {
    /** The pull arrow. */
    protected final ImageView indicatorView;
    /** The state text. */
    protected final TextView loadingTextView;
    /** Shown while loading. */
    protected final View loadingView;
    /** Shown when there is no more to load. */
    protected final View noMoreView;

    private int layoutType;

    public BaseLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context);
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(scrollDirection == Orientation.HORIZONTAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.CENTER);
        indicatorView = new ImageView(context);
        inner.addView(indicatorView);
        loadingTextView = new TextView(context);
        inner.addView(loadingTextView);
        loadingView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        inner.addView(loadingView);
        TextView noMore = new TextView(context);
        noMore.setText("没有更多了");
        noMore.setVisibility(View.GONE);
        noMoreView = noMore;
        inner.addView(noMoreView);
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int resId = getDefaultDrawableResId();
        if (resId > 0) {
            setLoadingDrawable(getContext().getResources().getDrawable(resId));
        }
    }

    /** Which row this is: 1 the header (pull down), 2 the footer (pull up). */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    private void setLoadingDrawable(Drawable drawable) {
        indicatorView.setImageDrawable(drawable);
        onLoadingDrawableSet(drawable);
    }

    protected abstract int getDefaultDrawableResId();

    public abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPull(float scaleOfLayout);

    protected abstract void onPullToRefresh();

    protected abstract void onRefreshing();

    protected abstract void onReleaseToRefresh();

    protected abstract void onReset();
}
