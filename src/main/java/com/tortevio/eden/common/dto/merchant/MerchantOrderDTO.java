package com.tortevio.eden.common.dto.merchant;

import java.util.Date;

/**
 * An order in the merchant's order list.
 */
public class MerchantOrderDTO {

    private long orderId;
    private int orderType;
    private int orderStatus;
    private String orderStatusDesc;
    private int refundStatus;
    private String refundStatusDesc;
    private String buyerNick;
    private String buyerPhone;
    private String pic;
    private long payPrice;
    private Date createTime;

    public long getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getPic() {
        return pic;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
