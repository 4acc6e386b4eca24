package com.tortevio.eden.common.dto;

/**
 * Id of the refund that an apply or edit created.
 */
public class RefundActionDTO {

    private long refundId;

    public long getRefundId() {
        return refundId;
    }
}
