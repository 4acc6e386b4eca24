/*
 * A bill line as the server priced it; the client can change the count and custom content but not
 * the price or limits.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * One SKU of the bill as the server prices it.
 */
public class SkuOrderPayDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long skuId;
    private String itemTitle;
    private String skuName;
    private String picUrl;
    /**
     * Unit price in whole cents, so a line total is priceCent × buyNum, e.g. 1500 × 3 = 4500.
     */
    private long priceCent;
    private int buyNum;
    /**
     * limitPerOrder and quantityLeft are upper bounds from the server, not enforced by this class.
     */
    private int limitPerOrder;
    private int quantityLeft;
    /**
     * Server text for why the line is limited; null when there is none.
     */
    private String reason;
    private int diyType;
    private String diyPicUrl;
    private String note;

    public long getSkuId() {
        return skuId;
    }

    public String getItemTitle() {
        return itemTitle;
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

    /**
     * Writes the value as given with no bounds check, so a caller must clamp it itself, e.g.
     * min(3, 2) = 2 when the limit is 3 and stock is 2.
     */
    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getLimitPerOrder() {
        return limitPerOrder;
    }

    public int getQuantityLeft() {
        return quantityLeft;
    }

    public String getReason() {
        return reason;
    }

    public int getDiyType() {
        return diyType;
    }

    public String getDiyPicUrl() {
        return diyPicUrl;
    }

    /**
     * The custom picture and note are settable so the user's edits ride along when the bill is
     * sent back.
     */
    public void setDiyPicUrl(String diyPicUrl) {
        this.diyPicUrl = diyPicUrl;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
