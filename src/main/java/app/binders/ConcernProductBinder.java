/*
 * Turns one followed product into a list row: the adapter gets the item_mine_product layout, wraps
 * the inflated view in a holder, and bindViewHolder passes the stored product to that holder. The
 * holder builds a ConcernProductViewModel on each bind and sets it on the row's data binding. A
 * tap on the row shows a message with the product title.
 */
package app.binders;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.databinding.MineProductItemBinding;
import app.viewmodel.ConcernProductViewModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ConcernProductDTO;
import com.tortevio.buyer.binder.type.BinderViewType;

import app.adapter.BaseBinder;

public class ConcernProductBinder extends BaseBinder<BinderViewType> {

    private ConcernProductDTO product;

    private BaseActivity activity;

    public ConcernProductBinder(BaseActivity activity, ConcernProductDTO product) {
        super(activity, BinderViewType.NORMAL_ITEM);
        this.activity = activity;
        this.product = product;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_product;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ConcernProductViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ConcernProductViewHolder) {
            ((ConcernProductViewHolder) viewHolder).bind(product);
        }
    }

    /**
     * Looks up the data binding once, from the row view. When DataBindingUtil finds no binding for
     * the view, binding stays null and bind does nothing.
     */
    private final class ConcernProductViewHolder extends RecyclerView.ViewHolder {
        MineProductItemBinding binding = null;

        public ConcernProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final ConcernProductDTO product) {
            if (product != null && binding != null && binding.getRoot() != null) {
                // A new view model is built on every bind so a recycled row never shows the
                // previous product. The click listener is replaced for the same reason and
                // captures this product.
                ConcernProductViewModel viewModel = new ConcernProductViewModel(activity, product);
                binding.setItem(viewModel);

                // On item clicked
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product != null && activity != null) {
                            activity.showMessage("功能暂未开放：" + product.getTitle());
                        }
                    }
                });

            }
        }

    }
}
