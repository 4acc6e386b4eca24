/*
 * Describes one SKU of an item: name, id, picture, prices in cents, stock left, chosen buy count,
 * per-order limit, display type, buyer phone, promotion flag and extension info. It is plain
 * serializable data; SkusDTO holds arrays of it and SkuInfo.copySkuValue reads six of its fields.
 */
package com.tortevio.eden.common.dto.sku;

import java.io.Serializable;

/**
 * sku信息
 *
 */
public class SkuDTO implements Serializable {

    /**
     * 名称
     */
    private String name;

    /**
     * sku id
     */
    private long id;
    /**
     * 图片Url
     */
    private String pic;
    /**
     * 售价，分
     */
    private long priceCent;
    /**
     * 原价
     */
    private int oriPriceCent;
    /**
     * 剩余数量
     */
    private int quantityLeft;
    /**
     * 已选择的购买数量
     */
    private int hasSelectBuyNum = 1;
    /**
     * 限购
     */
    private int limitPerOrder;
    /**
     * 商品展示类型
     */
    private int diyType;
    /**
     * 留言手机号
     */
    private String buyerPhone;
    /**
     * 是否包含促销信息
     */
    private boolean promotion;
    /**
     * 扩展信息，图片定制，预约定制等
     */
    private ExtendInfo extendInfo;

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public int getOriPriceCent() {
        return oriPriceCent;
    }

    public void setOriPriceCent(int oriPriceCent) {
        this.oriPriceCent = oriPriceCent;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    /**
     * sku 名称
     */
    private String skuName;

    /**
     * Kept apart from name; copySkuValue copies name, not this field, into the cart's skuName.
     */
    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * A new instance returns 1, not 0, because this field starts at 1 while every other number
     * field starts at 0.
     */
    public int getHasSelectBuyNum() {
        return hasSelectBuyNum;
    }

    public void setHasSelectBuyNum(int hasSelectBuyNum) {
        this.hasSelectBuyNum = hasSelectBuyNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as long while oriPriceCent is an int, so the two differ in range; SkuInfo narrows
     * this value to int.
     */
    public long getPriceCent() {
        return priceCent;
    }

    public void setPriceCent(long priceCent) {
        this.priceCent = priceCent;
    }

    public int getQuantityLeft() {
        return quantityLeft;
    }

    public void setQuantityLeft(int quantityLeft) {
        this.quantityLeft = quantityLeft;
    }


    /**
     * Null until set; nothing here builds a default ExtendInfo.
     */
    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getLimitPerOrder() {
        return limitPerOrder;
    }

    public void setLimitPerOrder(int limitPerOrder) {
        this.limitPerOrder = limitPerOrder;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getDiyType() {
        return diyType;
    }

    public void setDiyType(int diyType) {
        this.diyType = diyType;
    }
}
