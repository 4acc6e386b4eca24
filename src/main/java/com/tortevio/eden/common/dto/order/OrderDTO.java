package com.tortevio.eden.common.dto.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An order in the order list.
 */
public class OrderDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long orderId;
    private int orderType;
    private int orderStatus;
    private String orderStatusDesc;
    private int refundStatus;
    private String refundStatusDesc;
    private long payFeeCent;
    private Date payExpireTime;
    private String payExpireAlert;
    private List<OrderSkuDTO> orderSkuList;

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

    public long getPayFeeCent() {
        return payFeeCent;
    }

    public Date getPayExpireTime() {
        return payExpireTime;
    }

    public String getPayExpireAlert() {
        return payExpireAlert;
    }

    public List<OrderSkuDTO> getOrderSkuList() {
        return orderSkuList;
    }
}
