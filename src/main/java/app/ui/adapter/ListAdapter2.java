/*
 * Base list adapter whose items list also serves as its lock. Every read and mutation synchronizes
 * on that list. Each mutation that changes the data calls notifyChanged, which posts
 * notifyDataSetChanged and the optional listener callback to the Activity's UI thread. Subclasses
 * supply getView.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread-safe list adapter whose change notifications are posted to the UI thread.
 */
public abstract class ListAdapter2<T> extends BaseAdapter {

    /**
     * This list is both the data and the monitor that every synchronized block here uses.
     */
    protected volatile List<T> items = new ArrayList<T>();
    protected Context context;
    /**
     * Invoked on the UI thread after each posted refresh.
     */
    protected DataChangeListener listener;
    final static String tag="FMAdapter";

    public interface DataChangeListener {
        void onDataChanged();
    }


    public ListAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        synchronized (items) {
            return items.size();
        }
    }

    @Override
    public T getItem(int position) {
        synchronized (items) {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        synchronized (items) {
            return position;
        }
    }

    /**
     * Passing a null parent means the XML root's layout params are not applied.
     */
    public View inflateView(int resources) {
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(resources, null);
        return view;
    }

    /**
     * A null argument is ignored without a refresh. Otherwise the contents become exactly the
     * given list.
     */
    public void replaceAll(List<T> list) {
        if (list != null) {
            synchronized (items) {
                items.clear();
                items.addAll(0, list);
                notifyChanged();
            }
        }
    }

    public void addFirst(T item) {
        synchronized (items) {
            if (item != null) {
                // Index 0 puts the new item at the top of the list.
                items.add(0, item);
                notifyChanged();
            }
        }
    }

    public void prependAll(List<T> list) {
        synchronized (items) {
            if (list != null) {
                // The given order is kept. For example, [z] plus prependAll([x, y]) gives [x, y,
                // z].
                items.addAll(0, list);
                notifyChanged();
            }
        }
    }

    public void appendAll(List<T> list) {
        synchronized (items) {
            if (list != null) {
                items.addAll(list);
                notifyChanged();
            }
        }
    }

    public void clear() {
        synchronized (items) {
            // An already empty list posts no refresh.
            if (!items.isEmpty()) {
                items.clear();
                notifyChanged();
            }
        }
    }

    /**
     * clear only
     */
    public void clearSilently() {
        // No refresh is posted, so the view keeps its old count until the caller notifies.
        synchronized (items) {
            if (!items.isEmpty()) {
                items.clear();
            }
        }
    }

    public void onReset() {

    }

    /**
     * Requires an Activity context because of the cast. A null context skips posting.
     */
    public void notifyChanged() {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onDataChanged();
                    }
                }
            });
        }
    }

    public void setDataChangeListener(DataChangeListener l) {
        listener = l;
    }

}
