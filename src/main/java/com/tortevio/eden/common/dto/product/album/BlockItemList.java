package com.tortevio.eden.common.dto.product.album;

import java.io.Serializable;

/**
 * A product-list block.
 */
public class BlockItemList implements Serializable {

    private static final long serialVersionUID = 1L;

    private ItemInfo[] items;

    public ItemInfo[] getItems() {
        return items;
    }
}
