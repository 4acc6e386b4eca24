package com.tortevio.eden.common.dto.merchant;

import java.util.Date;

/**
 * An order's detail for the merchant.
 */
public class MerchantOrderDetailDTO {

    private long orderId;
    private int orderStatus;
    private String orderStatusDesc;
    private String descTitle;
    private String descMemo;
    private String title;
    private String skuName;
    private String pic;
    private int number;
    private long unitPrice;
    private long oriPrice;
    private long payPrice;
    private int payType;
    private String trueName;
    private String phone;
    private String buyerPhone;
    private String address;
    private String message;
    private long refundId;
    private int refundStatus;
    private Date createTime;
    private Date payTime;
    private MerchantOrderActivityDTO activity;
    private MerchantItemDTO item;

    public long getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDescMemo() {
        return descMemo;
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

    public long getUnitPrice() {
        return unitPrice;
    }

    public long getOriPrice() {
        return oriPrice;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public int getPayType() {
        return payType;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }

    public long getRefundId() {
        return refundId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getPayTime() {
        return payTime;
    }

    public MerchantOrderActivityDTO getActivity() {
        return activity;
    }

    public MerchantItemDTO getItem() {
        return item;
    }
}
