/*
 * Shows the row for clearing invalid cart items. The binder keeps the whole CartItem array and a
 * clear listener from CartViewModel. Each bind asks a CartVisibilityViewModel to update its
 * visibility from that array. Each holder gets one view model, wired to the listener when the
 * holder is built and reused across binds.
 */
package app.binders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BaseBinder;
import app.databinding.ItemCleanInvalideShoppingCarBinding;
import app.viewmodel.CartViewModel;
import app.viewmodel.CartVisibilityViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.RefundFlowDTO;
import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.buyer.binder.type.BinderViewType;

public class InvalidCartItemBinder extends BaseBinder<BinderViewType> {
    private Activity activity = null;
    private CartItem[] items = null;
    /**
     * Handed to each holder's view model when that holder is constructed, not on each bind.
     */
    private CartViewModel.AbnormalClearListener listener;
    RefundFlowDTO refundFlow;

    public InvalidCartItemBinder(Activity activity, CartItem[] items, CartViewModel.AbnormalClearListener listener) {
        super(activity, BinderViewType.CLEAN_SHOPPING_CAR);
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clean_invalide_shopping_car;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // The binding is created here, so the holder receives it ready to use.
        ItemCleanInvalideShoppingCarBinding itemBinding = DataBindingUtil.bind(view);
        return new InvalidCartViewHolder(itemBinding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvalidCartViewHolder) {
            ((InvalidCartViewHolder) holder).bind(items, position);
        }
    }

    /**
     * A non-static inner class, so its constructor can read the enclosing binder's listener.
     */
    public class InvalidCartViewHolder extends RecyclerView.ViewHolder {

        CartVisibilityViewModel viewModel = null;
        ItemCleanInvalideShoppingCarBinding binding;

        public InvalidCartViewHolder(ItemCleanInvalideShoppingCarBinding binding) {
            super(binding.getRoot());
            viewModel = new CartVisibilityViewModel();
            viewModel.setListener(listener);
            this.binding = binding;
            this.binding.setViewModel(viewModel);
        }

        public void bind(CartItem[] items, int position) {
            // The same view model is set again, which points the binding at it before its state
            // changes.
            this.binding.setViewModel(viewModel);
            // The full array is passed each time, so the view model decides visibility from all
            // the items, not from the row position.
            viewModel.updateVisibility(items);

        }
    }
}
