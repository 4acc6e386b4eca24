/*
 * Callback that receives an array of cart items in one call.
 */
package app.net.callback;

import com.tortevio.eden.common.dto.shoppingcar.CartItem;

/**
 * 回调函数
 */
public interface CartItemsCallback {
    void onCartItems(CartItem[] items);
}
