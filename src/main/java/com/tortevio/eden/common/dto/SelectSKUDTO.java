package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * A SKU and count of the bill, sent to find usable coupons.
 */
public class SelectSKUDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long skuId;
    private int buyNum;

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
