/*
 * A read-only line of an unpaid order, serializable for passing between screens.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * One SKU of an unpaid order shown for continued payment.
 */
public class SkuContinuePayDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    /**
     * An int code with no meaning given here.
     */
    private int itemType;
    private String title;
    private String skuName;
    private String picUrl;
    /**
     * Unit price in whole cents; buyNum is the count, and multiplying the two gives the line total
     * (1500 × 2 = 3000).
     */
    private long priceCent;
    private int buyNum;
    /**
     * diyType marks a custom line; diyPic and note carry that custom content and may be null.
     */
    private int diyType;
    private String diyPic;
    private String note;

    public long getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getPriceCent() {
        return priceCent;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getDiyType() {
        return diyType;
    }

    public String getDiyPic() {
        return diyPic;
    }

    public String getNote() {
        return note;
    }
}
