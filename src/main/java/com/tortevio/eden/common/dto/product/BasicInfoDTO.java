package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * The product's basic section.
 */
public class BasicInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String unit;
    private long minPriceCent;
    private long maxPriceCent;
    private long oriPriceCent;
    private int diyType;
    private String deliveryType;
    private String qualityType;
    private String refundType;
    private long beginBuyTime;
    private String shareUrl;
    private String shareComment;
    private String sharePic;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public long getMinPriceCent() {
        return minPriceCent;
    }

    public long getMaxPriceCent() {
        return maxPriceCent;
    }

    public long getOriPriceCent() {
        return oriPriceCent;
    }

    public int getDiyType() {
        return diyType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getQualityType() {
        return qualityType;
    }

    public String getRefundType() {
        return refundType;
    }

    public long getBeginBuyTime() {
        return beginBuyTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareComment() {
        return shareComment;
    }

    public String getSharePic() {
        return sharePic;
    }
}
