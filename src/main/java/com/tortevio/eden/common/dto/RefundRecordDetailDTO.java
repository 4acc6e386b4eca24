/*
 * A read-only refund detail, serializable so it can be passed whole between screens.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A refund's detail.
 */
public class RefundRecordDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long refundId;
    private String showNo;
    /**
     * Typed int here, unlike the long ids elsewhere in this class, so it holds only int-range
     * values.
     */
    private int itemId;
    private String title;
    private String skuName;
    private String pic;
    /**
     * How many units the refund covers.
     */
    private int number;
    /**
     * Amount in whole cents.
     */
    private long refundFee;
    /**
     * An int code, while reasonType is a string; neither is checked here.
     */
    private int refundType;
    private String reasonType;
    private String reason;
    /**
     * Evidence photo links; null or empty when none.
     */
    private List<String> pics;
    /**
     * Numeric state for logic; descTitle and descMemo carry the text to show for it.
     */
    private int refundStatus;
    private String descTitle;
    private String descMemo;
    /**
     * The return shipment's carrier and waybill; null when nothing has been shipped back.
     */
    private String logisticsName;
    private String logisticsId;
    /**
     * True when the refund has gone to arbitration.
     */
    private boolean arbitration;
    private Date createTime;

    public long getRefundId() {
        return refundId;
    }

    public String getShowNo() {
        return showNo;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPic() {
        return pic;
    }

    public int getNumber() {
        return number;
    }

    public long getRefundFee() {
        return refundFee;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getReasonType() {
        return reasonType;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDescMemo() {
        return descMemo;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public boolean isArbitration() {
        return arbitration;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
