// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, a locally changed copy; not served):
// a RecyclerView with a pull-to-refresh header row and a load-more footer row that call a
// LoadingListener, and an optional empty view. Written from its callers, which call many members
// under shortened names: each one says what it does, and the published names stay beside them
// where callers use those too.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /** The header grows by half the finger's travel. */
    private static final float DRAG_RATE = 2;

    /** x = raw Y of the last touch event (mLastY); read by subclasses. */
    protected float x = -1;
    /** w = a load-more is running (isLoadingData); read by subclasses. */
    protected boolean w;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean noMore;
    private LoadingListener loadingListener;
    private View emptyView;
    private RefreshHeader refreshHeader;
    private LoadingMoreFooter footer;
    private WrapAdapter wrapAdapter;

    /**
     * The listener of pulls and load-mores. Callers implement either the published names
     * onRefresh/onLoadMore or the shortened a() (= onRefresh) / b() (= onLoadMore); each pair
     * calls the other by default, so XRecyclerView calls only onRefresh and onLoadMore.
     */
    public interface LoadingListener {
        default void onRefresh() {
            a();
        }

        default void onLoadMore() {
            b();
        }

        /** a() = onRefresh. */
        default void a() {
        }

        /** b() = onLoadMore. */
        default void b() {
        }
    }

    /** a_2 = LoadingListener under its shortened name; callers implement a() and b(). */
    public interface a_2 extends LoadingListener {
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingMoreFooter(context);
    }

    // ---- set-up ----

    /** a(LayoutManager) = setLayoutManager. */
    public void a(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        fitSpans();
    }

    /** a(Adapter) = setAdapter. */
    public void a(Adapter adapter) {
        setAdapter(adapter);
    }

    /** The adapter is wrapped so that the header and footer rows come before and after its rows. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        fitSpans();
        updateEmptyView();
    }

    /** a(ItemDecoration) = addItemDecoration. */
    public void a(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    /** a(LoadingListener or a_2) = setLoadingListener. */
    public void a(LoadingListener listener) {
        setLoadingListener(listener);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * f(boolean) = setPullRefreshEnabled: turns the pull gesture on or off. As in the library, the
     * header row stays at position 0 either way, at no height while nothing is pulled.
     */
    public void f(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** g(boolean) = setLoadingMoreEnabled: shows or removes the load-more footer. */
    public void g(boolean enabled) {
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (!enabled) {
                footer.setState(LoadingMoreFooter.STATE_COMPLETE);
            }
            notifyWrapper();
        }
    }

    /**
     * d(boolean) = a setup switch the screens call before using the item animator; it keeps the
     * animator (they cast and configure it right after), so it only sets fixed size.
     */
    public void d(boolean enabled) {
        setHasFixedSize(enabled);
    }

    /** h(boolean) = setNestedScrollingEnabled. */
    public void h(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    /** l(int) = setRefreshProgressStyle. */
    public void l(int style) {
        setRefreshProgressStyle(style);
    }

    /** Only the platform's progress spinner exists here (style -1), so any style shows it. */
    public void setRefreshProgressStyle(int style) {
    }

    /** m(int) = setLoadingMoreProgressStyle. */
    public void m(int style) {
        setLoadingMoreProgressStyle(style);
    }

    /** Only the platform's progress spinner exists here (style -1), so any style shows it. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** n(int) = setArrowImageView: the drawable of the header's pull arrow. */
    public void n(int resId) {
        setArrowImageView(resId);
    }

    public void setArrowImageView(int resId) {
        refreshHeader.setArrowImageResource(resId);
    }

    /** n(View) = setEmptyView. */
    public void n(View view) {
        setEmptyView(view);
    }

    /** The empty view is shown while the adapter has no rows, and hidden otherwise. */
    public void setEmptyView(View view) {
        this.emptyView = view;
        updateEmptyView();
    }

    // ---- refresh and load-more ----

    /** L() = refresh: shows the header refreshing and calls onRefresh. */
    public void L() {
        refresh();
    }

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.refreshing();
            loadingListener.onRefresh();
        }
    }

    /** H() = refreshComplete: hides the header and allows load-more again. */
    public void H() {
        refreshComplete();
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    /** I() = loadMoreComplete: hides the footer; the next bottom reached loads more again. */
    public void I() {
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        w = false;
        footer.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /** K() = setNoMore(true): the footer says there is no more, and load-more stops. */
    public void K() {
        setNoMore(true);
    }

    public void setNoMore(boolean noMore) {
        w = false;
        this.noMore = noMore;
        footer.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /** J() = reset: setNoMore(false), loadMoreComplete and refreshComplete. */
    public void J() {
        reset();
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    /**
     * The app's lists call reset() only on errors: the modified copy ends a refresh or a load-more
     * when a page reaches the adapter (an empty one is an insert of no rows), so the header hides
     * and the next pull-up loads again.
     */
    private void dataArrived() {
        refreshHeader.refreshComplete();
        loadMoreComplete();
    }

    /** P() = the count of footer rows after the adapter's rows (the load-more footer). */
    public int P() {
        return loadingMoreEnabled ? 1 : 0;
    }

    private int headerCount() {
        return 1;
    }

    // ---- RecyclerView members under shortened names ----

    /** v() = getItemAnimator. */
    public ItemAnimator v() {
        return getItemAnimator();
    }

    /** c(int) = scrollToPosition. */
    public void c(int position) {
        scrollToPosition(position);
    }

    /** When the list comes to rest with its last row shown, more rows are loaded. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || w || !loadingMoreEnabled || noMore
                || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0
                || refreshHeader.getState() == RefreshHeader.STATE_REFRESHING
                || refreshHeader.getVisibleHeight() > 0) {
            return;
        }
        if (lastVisiblePosition() >= wrapAdapter.getItemCount() - 1 - P()) {
            w = true;
            footer.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        return -1;
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            x = e.getRawY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (x == -1) {
            x = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - x;
                x = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()
                        && refreshHeader.getState() != RefreshHeader.STATE_REFRESHING) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                x = ev.getRawY();
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The header row is laid out, i.e. the list is scrolled to its top. */
    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    // ---- adapter wrapping ----

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
            fitSpans();
        }
    }

    private void updateEmptyView() {
        if (emptyView != null && wrapAdapter != null) {
            emptyView.setVisibility(wrapAdapter.inner.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** In a grid, the header and footer rows take a whole line. */
    private void fitSpans() {
        LayoutManager lm = getLayoutManager();
        if (wrapAdapter != null && lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            if (!(grid.getSpanSizeLookup() instanceof WrapSpanSizeLookup)) {
                grid.setSpanSizeLookup(new WrapSpanSizeLookup(grid));
            }
        }
    }

    private class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup adapterLookup;

        WrapSpanSizeLookup(GridLayoutManager grid) {
            this.grid = grid;
            this.adapterLookup = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position)) {
                return grid.getSpanCount();
            }
            return adapterLookup.getSpanSize(position - headerCount());
        }
    }

    private static class RowHolder extends ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                updateEmptyView();
                dataArrived();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                updateEmptyView();
                dataArrived();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                updateEmptyView();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isHeader(int position) {
            return position == 0;
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + headerCount() + P();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                return getItemViewType(position);
            }
            return inner.getItemId(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new RowHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new RowHolder(footer);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isOwnRow(holder)) {
                inner.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isOwnRow(holder)) {
                inner.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }

        private boolean isOwnRow(ViewHolder holder) {
            return holder.getItemViewType() == TYPE_REFRESH_HEADER || holder.getItemViewType() == TYPE_FOOTER;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isOwnRow(holder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isOwnRow(holder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isOwnRow(holder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return isOwnRow(holder) || inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
