/*
 * Groups an item's identity, title, picture, type codes and per-order limit with the array of its
 * SkuDTO entries and a min and max price in cents. The price range is stored as given and is not
 * derived from the skus array here.
 */
package com.tortevio.eden.common.dto.sku;

import java.io.Serializable;

/**
 * 商品的sku列表
 *
 */
public class SkusDTO implements Serializable {
    /**
     * 商品id
     */
    private long itemId;
    /**
     * 商品标题
     */
    private String itemTitle;
    /**
     * 商品图片
     */
    private String itemPicUrl;

    /**
     * 商品类型
     */
    private int type;
    /**
     * 商品定制类型
     */
    private int diyType;
    /**
     * 限购数量
     */
    private int limitPerOrder;
    /**
     * 最小价格
     */
    private long minPriceCent;
    /**
     * 最大价格
     */
    private long maxPriceCent;
    /**
     * 包含的sku
     */
    private SkuDTO[] skus;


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

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLimitPerOrder() {
        return limitPerOrder;
    }

    public void setLimitPerOrder(int limitPerOrder) {
        this.limitPerOrder = limitPerOrder;
    }

    public long getMinPriceCent() {
        return minPriceCent;
    }

    /**
     * No check keeps min at or below max, or within the SKU prices; both are long cents set by the
     * caller.
     */
    public void setMinPriceCent(long minPriceCent) {
        this.minPriceCent = minPriceCent;
    }

    public long getMaxPriceCent() {
        return maxPriceCent;
    }

    public void setMaxPriceCent(long maxPriceCent) {
        this.maxPriceCent = maxPriceCent;
    }

    public SkuDTO[] getSkus() {
        return skus;
    }

    /**
     * Stores the array reference itself, so later changes to its elements show through getSkus;
     * null until set.
     */
    public void setSkus(SkuDTO[] skus) {
        this.skus = skus;
    }

    public int getDiyType() {
        return diyType;
    }

    public void setDiyType(int diyType) {
        this.diyType = diyType;
    }
}
