/*
 * A read-only refund list row, keeping a machine status next to its display text.
 */
package com.tortevio.eden.common.dto;

import java.util.Date;

/**
 * A refund in the refund list.
 */
public class RefundRecordDTO {

    /**
     * refundId is the key for follow-up calls, while showNo is the number shown to the user.
     */
    private long refundId;
    private String showNo;
    private int orderType;
    private String title;
    private String pic;
    /**
     * Refund amount as a whole number of cents.
     */
    private long refundFee;
    /**
     * refundStatus is a numeric code for logic, and refundStatusDesc is its ready-made label.
     */
    private int refundStatus;
    private String refundStatusDesc;
    private Date createTime;

    public long getRefundId() {
        return refundId;
    }

    public String getShowNo() {
        return showNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public long getRefundFee() {
        return refundFee;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
