package com.tortevio.eden.common.dto.order;

/**
 * An order to create.
 */
public class OrderParamDTO {

    private long itemId;
    private long skuId;
    private int buyNum;
    private int payType;
    private long addressId;
    private String trueName;
    private String phone;
    private String message;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
