/*
 * Wraps an array of cart lines as one group; the array is stored and returned as the same
 * reference and is null until set.
 */
package com.tortevio.eden.common.dto.shoppingcar;

import java.io.Serializable;

/**
 * 购物车商品分组，支持多个商品
 *
 */
public class CartItemGroup implements Serializable {
    /**
     * 商品列表
     */
    private CartItem[] cartItemList;

    public CartItem[] getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(CartItem[] cartItemList) {
        this.cartItemList = cartItemList;
    }
}
