package com.tortevio.eden.common.dto.order;

/**
 * Payment data of an order: Alipay order info (payType 1) or WeChat Pay request fields (payType 2).
 */
public class OrderBackDTO {

    private long orderId;
    private int payType;
    private String orderInfo;
    private String partnerId;
    private String prepayId;
    private String pkg;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public long getOrderId() {
        return orderId;
    }

    public int getPayType() {
        return payType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPkg() {
        return pkg;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
