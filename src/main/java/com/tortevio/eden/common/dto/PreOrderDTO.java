package com.tortevio.eden.common.dto;

import com.tortevio.eden.common.base.ErrorCode;

/**
 * Server check and price of an order before it is placed.
 */
public class PreOrderDTO {

    private ErrorCode checkCode;
    private int canBuyQuantity;
    private int limitPerOrder;
    private long realPayFee;

    public ErrorCode getCheckCode() {
        return checkCode;
    }

    public int getCanBuyQuantity() {
        return canBuyQuantity;
    }

    public int getLimitPerOrder() {
        return limitPerOrder;
    }

    public long getRealPayFee() {
        return realPayFee;
    }
}
