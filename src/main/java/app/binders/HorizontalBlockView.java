/*
 * Adds one horizontal product block to a container from its constructor. It inflates the block
 * layout with the given activity's inflater and attaches it at once. It then sets a new
 * BlockItemViewModel on the binding and binds the block item so the view shows its data.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ProductHorizontalBlockBinding;
import app.viewmodel.BlockItemViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.product.album.BlockItem;

public class HorizontalBlockView {

    private LinearLayout container;
    private Activity activity;
    private BlockItem blockItem;
    private int position;

    public HorizontalBlockView(LinearLayout container, Activity context, BlockItem item) {
        this.blockItem = item;
        this.activity = context;
        this.position = position;
        this.container = container;

        // attachToRoot true places the view in the container during construction; the caller only
        // needs to create this object.
        ProductHorizontalBlockBinding productB = (ProductHorizontalBlockBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_product_horizonbal_block_view_model, container, true);

        // The view model is set on the binding before the item is bound into it.
        BlockItemViewModel viewModel = new BlockItemViewModel();
        productB.setViewModel(viewModel);
        viewModel.bind(item);
    }
}
