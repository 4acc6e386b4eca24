/*
 * Shows one album item in the product grid. createViewHolder binds the inflated item view with
 * DataBindingUtil and wraps it in a holder. Each bindViewHolder pushes the stored ItemInfo into
 * the holder's single AlbumItemViewModel.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.databinding.ItemGridProductBlockBinding;
import app.viewmodel.AlbumItemViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.album.ItemInfo;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class ProductGridBinder extends BaseBinder<BinderViewType> {

    private ItemInfo item = null;

    private Activity activity = null;

    public ProductGridBinder(Activity activity, ItemInfo item) {
        super(activity, BinderViewType.PRODUCT_GRID_ITEM);
        this.item = item;
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grid_product_block_view_model;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        ItemGridProductBlockBinding binding = DataBindingUtil.bind(itemView);
        return new ProductGridViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ProductGridViewHolder) {
            ((ProductGridViewHolder) viewHolder).bind(item, position);
        }
    }

    /**
     * Each holder has one AlbumItemViewModel, created in the constructor and reused for every item
     * bound to it. The viewModel field's "= null" initializer runs before the constructor body, so
     * the constructor's assignment is the value that stays.
     */
    public class ProductGridViewHolder extends RecyclerView.ViewHolder {
        ItemGridProductBlockBinding binding;

        public ProductGridViewHolder(ItemGridProductBlockBinding binding) {
            super(binding.getRoot());
            viewModel = new AlbumItemViewModel();
            this.binding = binding;
            binding.setViewModel(viewModel);
        }

        AlbumItemViewModel viewModel = null;

        public void bind(ItemInfo item, int position) {
            // Sets the same view model on the binding again, then loads the new item into it.
            binding.setViewModel(viewModel);
            viewModel.bind(item);
        }

    }
}
