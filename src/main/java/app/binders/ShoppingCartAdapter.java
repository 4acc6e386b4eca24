/*
 * Binds one cart item to a RecyclerView row for a section-based binder adapter. createViewHolder
 * builds a CartItemViewHolder whose CartItemViewModel takes the action listener and the
 * item-select listener. bindViewHolder pushes the stored CartItem into that view model.
 * setSelected and setEdit change flags on the same CartItem object. A long press on a row opens a
 * dialog whose tap deletes the item through the view model.
 */
package app.binders;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseBinder;
import app.databinding.ItemShoppingCarBinding;
import app.viewmodel.CartItemViewModel;
import app.viewmodel.CartViewModel;

import com.tortevio.R;
import com.tortevio.eden.common.dto.shoppingcar.CartItem;
import com.tortevio.buyer.binder.type.BinderViewType;

public class ShoppingCartAdapter extends BaseBinder<BinderViewType> {

    private Activity activity;
    private CartItem cartItem;
    private CartViewModel.CartActionListener itemCallback;
    private CartViewModel.CartItemListener itemSelectListener;

    public ShoppingCartAdapter(Activity context, CartItem item, CartViewModel.CartActionListener action) {
        super(context, BinderViewType.SHOPPING_CAR_ITEM);
        this.cartItem = item;
        this.activity = context;
        itemCallback = action;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopping_car;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // The row view is already inflated from getLayoutId by the caller, so it is only bound
        // here, not inflated again.
        ItemShoppingCarBinding itemBinding = DataBindingUtil.bind(view);
        return new CartItemViewHolder(itemBinding, itemCallback);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartItemViewHolder) {
            CartItemViewHolder itemHolder = (CartItemViewHolder)holder;
            itemHolder.bind(cartItem, position);
        }
    }

    /**
     * Each setter is a no-op when the adapter was built with a null item.
     */
    public void setSelected(boolean selected) {
        if (cartItem != null) {
            cartItem.setSelected(selected);
        }
    }

    public void setEdit(boolean isEdit) {
        if (cartItem != null) {
            cartItem.setEdit(isEdit);
        }
    }

    /**
     * The listener is read only when a view holder is constructed, so it must be set before
     * createViewHolder runs; later calls do not reach existing holders.
     */
    public void setItemSelectListener(CartViewModel.CartItemListener listener) {
        itemSelectListener = listener;
    }

    public class CartItemViewHolder extends RecyclerView.ViewHolder {

        CartItemViewModel itemViewModel= null;
        ItemShoppingCarBinding binding;

        public CartItemViewHolder(ItemShoppingCarBinding binding, CartViewModel.CartActionListener actionListener) {
            super(binding.getRoot());
            itemViewModel = new CartItemViewModel(activity, actionListener);
            this.binding = binding;
            binding.setViewModel(itemViewModel);

            TextView priceTV= (TextView)binding.root.
                    findViewById(R.id.origPrice);

            // OR-ing the strike-through flag keeps the paint's existing flags, so the original
            // price is shown crossed out.
            priceTV.getPaint().setFlags(priceTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            itemViewModel.setCartItemListener(itemSelectListener);
            binding.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A new dialog is built on every long press, using the shareboard style and
                    // the delete layout as its content.
                    final Dialog dialog = new Dialog(activity, R.style.shareboard);

                    View dialogContent = LayoutInflater.from(activity).inflate(
                            R.layout.item_delete_shopping, null);

                    dialogContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before the delete so it does not stay on
                            // screen while the view model handles the removal.
                            dialog.dismiss();
                            itemViewModel.deleteItem();
                        }
                    });

                    dialog.setContentView(dialogContent);
                    dialog.setCanceledOnTouchOutside(true);

                    //添加监听
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    // Returning true consumes the long press, so no normal click is delivered
                    // after it.
                    return true;
                }
            });
        }

        /**
         * The position argument is ignored; only the item reaches the view model.
         */
        public void bind(CartItem cartItem, int position) {
            itemViewModel.bind(cartItem);
        }


    }
}
