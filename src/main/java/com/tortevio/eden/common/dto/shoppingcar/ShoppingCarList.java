/*
 * Top-level cart result that keeps normal lines grouped as an array of CartItemGroup and abnormal
 * lines as a flat CartItem array. Both arrays are null until set, so readers must handle null as
 * well as length zero.
 */
package com.tortevio.eden.common.dto.shoppingcar;

import java.io.Serializable;

/**
 * 购物车列表
 *
 */
public class ShoppingCarList implements Serializable {
    /**
     * 正常商品列表
     */
    private CartItemGroup[] normalItemGroupList;
    /**
     * 异常商品列表
     */
    private CartItem[] abnormalItemList;

    public CartItemGroup[] getNormalItemGroupList() {
        return normalItemGroupList;
    }

    public void setNormalItemGroupList(CartItemGroup[] normalItemGroupList) {
        this.normalItemGroupList = normalItemGroupList;
    }

    public CartItem[] getAbnormalItemList() {
        return abnormalItemList;
    }

    public void setAbnormalItemList(CartItem[] abnormalItemList) {
        this.abnormalItemList = abnormalItemList;
    }
}
