/*
 * Holds the related items for a product as a plain array holder; the setter stores the given array
 * reference as is, and the getter returns that same array.
 */
package com.tortevio.eden.common;

import com.tortevio.eden.common.dto.product.album.ItemInfo;

public class ProductRecommendDTO {

    /** 相关商品 */
    private ItemInfo[] values;

    public ItemInfo[] getValues() {
        return values;
    }

    public void setValues(ItemInfo[] values) {
        this.values = values;
    }
}
