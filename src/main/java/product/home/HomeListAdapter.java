/*
 * A multi-type RecyclerView adapter driven by a list of ListItem. Each item's view type picks one
 * of three layouts (slider, head, item) in onCreateViewHolder. onBindViewHolder routes each holder
 * to a bind method for its type. The add methods append to or insert into the list and send the
 * matching insert notifications. When attached to a RecyclerView with a GridLayoutManager, it
 * installs a span lookup that widens slider and head rows.
 */
package product.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortevio.R;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context        context;
    private List<ListItem> items;

    public HomeListAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * The item is appended and its index reported, so a list of 3 becomes 4 and position 3 is
     * reported as inserted.
     */
    public void addItem(ListItem listItem) {
        items.add(listItem);
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void addItems(List<ListItem> listtItems) {
        // With 3 items and 2 added, the size becomes 5 and the range reported is start 3, count 2.
        items.addAll(listtItems);
        // the added range starts where the list ended before
        notifyItemRangeInserted(items.size() - listtItems.size(), listtItems.size());
    }

    public void addItem(ListItem listItem, int position) {
        // position must lie in 0..size, or List.add throws IndexOutOfBoundsException before the
        // runs.
        items.add(position, listItem);
        notifyItemInserted(position);
    }

    /**
     * ListItem.getViewType must return one of these three values; any other value reaches the
     * default branch of onCreateViewHolder.
     */
    public static final int TYPE_SLIDER = 0x0000ff01;
    public static final int TYPE_HEAD   = 0x0000ff02;
    public static final int TYPE_ITEM   = 0x0000ff03;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_SLIDER:
                //返回与slider类型对应的ViewHolder
                vh = new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.onerecycle_item_slider, parent, false));
                break;
            case TYPE_HEAD:
                //返回与head类型对应的ViewHolder
                vh = new HeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.onerecycle_item_type2_head, parent, false));
                break;
            case TYPE_ITEM:
                //返回与item类型对应的ViewHolder
                vh = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.onerecycle_item_type2, parent, false));
                break;

            // Unknown types are logged and get no holder, so every ListItem must use one of the
            // three constants.
            default:
                //返回null或报错，因为viewHolder必须有对象
                Log.d("error", "viewholder is null");
                return null;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //根据不同的ViewHolder数据及位置绑定到不同的View
        if (holder instanceof SliderViewHolder) {
            // Dispatch is by holder class, not by the stored view type.
            bindSlider((SliderViewHolder) holder, position);
        } else if (holder instanceof HeadViewHolder) {
            bindHead((HeadViewHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the list, so both onCreateViewHolder and getSpanSize need
        // setViewType to have been called for each item. An unset type is 0, which matches none of
        // the constants.
        return items.get(position).getViewType();
    }

    //绑定数据到 slider的viewholder的 slider的view
    //如果不传递对象可以不必传递position
    private void bindSlider(SliderViewHolder sliderViewHolder, int position) {

    }

    //绑定数据到 head的viewholder的head的view
    private void bindHead(HeadViewHolder headViewHolder, int position) {

    }

    //绑定数据到 item的viewholder的item的view
    private void bindItem(ItemViewHolder itemViewHolder, int position) {

    }

    /**
     * A plain holder that only keeps the inflated view; the bind methods receive it along with its
     * position.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {
        public SliderViewHolder(View v) {
            super(v);
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View v) {
            super(v);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter is attached, so it must be set on the
        // RecyclerView before this adapter for the span lookup to be installed.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                //该方法按顺序接受的是每行中每个item所占"格数"比例，并据此设置相应位置上的item占位

                @Override
                public int getSpanSize(int position) {
                    //判断该位置是否显示slider或者head
                    int spanSize = 1;//默认为1格，即占1个格位
                    // For example, positions typed slider, head, item, item get spans 2, 2, 1, 1.
                    // In a two-column grid the first two each fill a row and the two items share a
                    // row.
                    switch (getItemViewType(position)) {
                        case TYPE_SLIDER:
                        case TYPE_HEAD:
                            spanSize = 2;//占两格
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }
}
