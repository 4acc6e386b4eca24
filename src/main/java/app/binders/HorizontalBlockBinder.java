/*
 * Binds one horizontal block item into a data-bound row. Each holder creates its own
 * BlockItemViewModel once and attaches it to the binding, so later binds only push the block into
 * that view model rather than rebinding the layout.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.adapter.BaseBinder;
import app.databinding.ProductHorizontalBlockBinding;
import app.viewmodel.BlockItemViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.album.BlockItem;
import com.tortevio.buyer.binder.type.BinderViewType;

public class HorizontalBlockBinder extends BaseBinder<BinderViewType> {

    /**
     * The one block shown by this binder; every holder it binds receives this same item.
     */
    private BlockItem block;
    private Activity activity;
    private int position;
    private LinearLayout container;

    public HorizontalBlockBinder(Activity activity, BlockItem block) {
        super(activity, BinderViewType.PRODUCT_HORIZONBAL_ITEM);
        this.block = block;
        this.activity = activity;
        this.position = position;
        this.container = container;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_horizonbal_block_view_model;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // Binds the already-inflated view passed in rather than inflating a new one.
        ProductHorizontalBlockBinding binding = DataBindingUtil.bind(view);
        return new HorizontalBlockViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HorizontalBlockViewHolder)holder).bind(block, position, this.position);
    }

    public class HorizontalBlockViewHolder extends RecyclerView.ViewHolder {

        ProductHorizontalBlockBinding binding;
        BlockItemViewModel viewModel = null;
        public HorizontalBlockViewHolder(ProductHorizontalBlockBinding binding) {
            super(binding.getRoot());
            // The view model is created and set on the binding once per holder, and rebinding a
            // recycled holder reuses it.
            viewModel = new BlockItemViewModel();
            this.binding = binding;
            binding.setViewModel(viewModel);
        }

        public void bind(BlockItem model, int sectionPosition, int position) {
            viewModel.bind(model);
        }
    }
}
