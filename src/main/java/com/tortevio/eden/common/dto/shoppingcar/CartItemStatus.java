/*
 * Holds per-line cart status: a canBuy flag, false by default, and an int label type code, 0 by
 * default, with plain accessors and no validation.
 */
package com.tortevio.eden.common.dto.shoppingcar;

import java.io.Serializable;

/**
 * 购物车商品状态
 *
 */
public class CartItemStatus implements Serializable {
    /**
     * 是否可购买，如果不可购买，购物车中的sku信息只显示，不做其他操作
     * 如果不可购买，则无法选择
     */
    private boolean canBuy;

    /**
     * 标签类型
     */
    private int labelType;

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }
}
