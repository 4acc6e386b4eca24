/*
 * Holds one cart line: selection and edit flags, a status object, the SKU details and the quantity
 * bought. The flags start false, buyNum starts at 0, and status and skuInfo stay null until set.
 */
package com.tortevio.eden.common.dto.shoppingcar;

import java.io.Serializable;

/**
 * 单个购物车商品
 *
 */
public class CartItem implements Serializable {
    /**
     * 是否选中
     */
    private boolean selected;
    /**
     * 是否处于编辑状态
     */
    private boolean isEdit;
    /**
     * 商品状态
     */
    private CartItemStatus status;
    /**
     * 商品Sku信息
     */
    private SkuInfo skuInfo;
    /**
     * 购买数量
     */
    private int buyNum;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null until set, so callers reading canBuy must check it first.
     */
    public CartItemStatus getStatus() {
        return status;
    }

    public void setStatus(CartItemStatus status) {
        this.status = status;
    }

    public SkuInfo getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

}
