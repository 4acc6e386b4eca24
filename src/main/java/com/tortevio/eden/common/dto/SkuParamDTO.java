/*
 * A write-only SKU line the client fills in and sends; the class has no getters.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * One SKU sent with a bill or an order.
 */
public class SkuParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Fields are only set through the setters and read by reflective serialization when the
     * request is built.
     */
    private long skuId;
    private String skuName;
    private int buyNum;
    /**
     * Optional custom content; left null, it goes out as null or is omitted, depending on the
     * serializer.
     */
    private String diyPic;
    private String note;

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setDiyPic(String diyPic) {
        this.diyPic = diyPic;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
