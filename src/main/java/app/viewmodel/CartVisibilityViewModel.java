/*
 * Holds a single observable visibility value for a view that pops up below the cart. A non-null
 * item array shows it, a null array hides it, and dismiss hides it and then notifies the optional
 * clear listener.
 */
package app.viewmodel;

import android.databinding.ObservableInt;
import android.view.View;

import com.tortevio.eden.common.dto.shoppingcar.CartItem;

/**
 * @describe 管理购物车下方弹出View显示状态的ViewModel.
 */

public class CartVisibilityViewModel {

    public CartVisibilityViewModel() {
    }

    CartViewModel.AbnormalClearListener listener;

    public void setListener(CartViewModel.AbnormalClearListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the view before calling onClear, so the listener runs with visibility already GONE.
     * With no listener set, the call only hides the view.
     */
    public void dismiss(View view) {
        visibility.set(View.GONE);
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * Only nullness is tested, so an empty array still shows the view.
     */
    public void updateVisibility(CartItem[] cartItemList) {
        if (cartItemList != null) {
            visibility.set(View.VISIBLE);
        } else {
            visibility.set(View.GONE);
        }
    }

    public ObservableInt visibility = new ObservableInt(View.GONE);
}
