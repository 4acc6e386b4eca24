/*
 * Holds the SKU and item details shown for one cart line, with prices in cents as int. Item-level
 * fields are set one by one, while copySkuValue fills the SKU-level fields from a SkuDTO in one
 * call.
 */
package com.tortevio.eden.common.dto.shoppingcar;

import com.tortevio.eden.common.dto.sku.SkuDTO;

import java.io.Serializable;

/**
 * 购物车中的Sku信息
 *
 */
public class SkuInfo implements Serializable {
    /**
     * 商品id
     */
    private long itemId;
    /**
     * 标题
     */
    private String itemTitle;
    /**
     * 限购
     */
    private int limitPerOrder;
    /**
     * sku id
     */
    private long skuId;
    /**
     * sku 名称
     */
    private String skuName;
    /**
     * sku图片Url
     */
    private String picUrl;
    /**
     * sku售价，分
     */
    private int priceCent;
    /**
     * sku剩余数量
     */
    private int quantityLeft;

    /**
     * 商品类型
     */
    private int itemType;

    /**
     * 原价
     */
    private int oriPriceCent;
    /**
     * 是否包含促销信息
     */
    private boolean promotion;

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * copySkuValue overwrites this with the SKU's limit, replacing any value set before that call.
     */
    public int getLimitPerOrder() {
        return limitPerOrder;
    }

    public void setLimitPerOrder(int limitPerOrder) {
        this.limitPerOrder = limitPerOrder;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPriceCent() {
        return priceCent;
    }

    public void setPriceCent(int priceCent) {
        this.priceCent = priceCent;
    }

    public int getQuantityLeft() {
        return quantityLeft;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setQuantityLeft(int quantityLeft) {
        this.quantityLeft = quantityLeft;
    }

    public int getOriPriceCent() {
        return oriPriceCent;
    }

    public void setOriPriceCent(int oriPriceCent) {
        this.oriPriceCent = oriPriceCent;
    }

    /**
     * Does nothing on null; otherwise copies id, name, picture, price, stock left and per-order
     * limit. The DTO's name, not its skuName, fills skuName, and itemId, itemTitle, itemType,
     * oriPriceCent and promotion keep their earlier values, so they must be set separately.
     */
    public void copySkuValue(SkuDTO skuDTO) {
        if (skuDTO != null) {
            this.setSkuId(skuDTO.getId());
            this.setSkuName(skuDTO.getName());
            this.setPicUrl(skuDTO.getPic());
            // The DTO price is a long and is narrowed to int, so it keeps its value only up to
            // 2147483647; 2147483648 cents would wrap to -2147483648.
            this.setPriceCent((int) skuDTO.getPriceCent());
            this.setQuantityLeft(skuDTO.getQuantityLeft());
            this.setLimitPerOrder(skuDTO.getLimitPerOrder());
        }

    }
}
