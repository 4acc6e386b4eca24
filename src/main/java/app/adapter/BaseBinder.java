package app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.satorufujiwara.binder.ViewType;

/**
 * One row of a BinderAdapter: it names its layout and view type, builds the view holder for an
 * inflated row and binds its own data into it.
 */
public abstract class BaseBinder<V extends ViewType> {

    private final Activity activity;
    private final V viewType;

    public BaseBinder(Activity activity, V viewType) {
        this.activity = activity;
        this.viewType = viewType;
    }

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    public V viewType() {
        return viewType;
    }

    public V getViewType() {
        return viewType;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Inflates getLayoutId() into the list without attaching it and hands the row to
     * createViewHolder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }
}
