package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.satorufujiwara.binder.Section;
import jp.satorufujiwara.binder.ViewType;

/**
 * RecyclerView adapter over binders grouped in sections. Sections are laid out in the order of
 * their ordinal; within a section binders keep the order they were added in. A row's view type is
 * its binder's viewType(), and a row is created from the layout of a binder of that view type and
 * bound by the binder at its position.
 */
public class BinderAdapter<S extends Section, V extends ViewType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TreeMap<S, List<BaseBinder<V>>> sections = new TreeMap<>(new Comparator<S>() {
        @Override
        public int compare(S a, S b) {
            return a.ordinal() - b.ordinal();
        }
    });

    // ---------------------------------------------------------------- adding

    /**
     * Appends one binder to the end of the section.
     */
    public void add(S section, BaseBinder binder) {
        List<BaseBinder<V>> list = sectionList(section);
        list.add(binder);
        notifyItemInserted(sectionStart(section) + list.size() - 1);
    }

    /**
     * Inserts one binder at the index within the section; an index past the end appends it.
     */
    public void add(S section, BaseBinder binder, int index) {
        List<BaseBinder<V>> list = sectionList(section);
        int at = Math.max(0, Math.min(index, list.size()));
        list.add(at, binder);
        notifyItemInserted(sectionStart(section) + at);
    }

    public void insert(S section, BaseBinder binder, int index) {
        add(section, binder, index);
    }

    public void insertBinder(S section, BaseBinder binder, int index) {
        add(section, binder, index);
    }

    public void addItem(S section, BaseBinder binder, int index) {
        add(section, binder, index);
    }

    public synchronized void addAllWithSync(S section, BaseBinder binder, int index) {
        add(section, binder, index);
    }

    /**
     * Appends the binders to the end of the section. An empty list still tells the list that a
     * page came (of no rows), so a load-more waiting for it ends.
     */
    public void addAll(S section, List<? extends BaseBinder> binders) {
        if (binders == null) {
            return;
        }
        List<BaseBinder<V>> list = sectionList(section);
        int start = sectionStart(section) + list.size();
        for (BaseBinder binder : binders) {
            list.add(binder);
        }
        notifyItemRangeInserted(start, binders.size());
    }

    public void addItems(S section, List<? extends BaseBinder> binders) {
        addAll(section, binders);
    }

    public void addBinders(S section, List<? extends BaseBinder> binders) {
        addAll(section, binders);
    }

    public void addSection(S section, List<? extends BaseBinder> binders) {
        addAll(section, binders);
    }

    /**
     * Replaces the content of the section with the binders.
     */
    public void setItems(S section, List<? extends BaseBinder> binders) {
        List<BaseBinder<V>> list = sectionList(section);
        list.clear();
        if (binders != null) {
            for (BaseBinder binder : binders) {
                list.add(binder);
            }
        }
        notifyDataSetChanged();
    }

    public void setSectionData(S section, List<? extends BaseBinder> binders) {
        setItems(section, binders);
    }

    public void setSectionItems(S section, List<? extends BaseBinder> binders) {
        setItems(section, binders);
    }

    // ---------------------------------------------------------------- removing

    /**
     * Removes every binder of every section.
     */
    public void clear() {
        sections.clear();
        notifyDataSetChanged();
    }

    public void clearSections() {
        clear();
    }

    // ---------------------------------------------------------------- reading

    /**
     * The binder at the adapter position, counting the sections in order.
     */
    public BaseBinder<V> getItem(int position) {
        int offset = position;
        for (List<BaseBinder<V>> list : sections.values()) {
            if (offset < list.size()) {
                return list.get(offset);
            }
            offset -= list.size();
        }
        throw new IndexOutOfBoundsException("position " + position + ", count " + getItemCount());
    }

    public BaseBinder<V> getBinder(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (List<BaseBinder<V>> list : sections.values()) {
            count += list.size();
        }
        return count;
    }

    public int getCount() {
        return getItemCount();
    }

    public int getDataCount() {
        return getItemCount();
    }

    public int getBinderCount() {
        return getItemCount();
    }

    public void notifyRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemViewType(int position) {
        return getItem(position).viewType().viewType();
    }

    /**
     * The row is built by the first binder of that view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (List<BaseBinder<V>> list : sections.values()) {
            for (BaseBinder<V> binder : list) {
                if (binder.viewType().viewType() == viewType) {
                    return binder.onCreateViewHolder(parent);
                }
            }
        }
        throw new IllegalStateException("no binder of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItem(position).bindViewHolder(holder, position);
    }

    // ---------------------------------------------------------------- helpers

    private List<BaseBinder<V>> sectionList(S section) {
        List<BaseBinder<V>> list = sections.get(section);
        if (list == null) {
            list = new ArrayList<>();
            sections.put(section, list);
        }
        return list;
    }

    /**
     * Adapter position of the first row of the section: the rows of all earlier sections.
     */
    private int sectionStart(S section) {
        int start = 0;
        for (Map.Entry<S, List<BaseBinder<V>>> entry : sections.entrySet()) {
            if (entry.getKey().ordinal() >= section.ordinal()) {
                break;
            }
            start += entry.getValue().size();
        }
        return start;
    }
}
