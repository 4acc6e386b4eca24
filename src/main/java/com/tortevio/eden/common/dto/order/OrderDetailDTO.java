package com.tortevio.eden.common.dto.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An order's detail for the buyer.
 */
public class OrderDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long orderId;
    private int orderType;
    private long itemId;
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
    private String address;
    private String message;
    private String scanCode;
    private List<OrderCodeDTO> codeList;
    private int diyType;
    private String diyPic;
    private boolean refundable;
    private int refundableNum;
    private long refundId;
    private int refundStatus;
    private String refundStatusDesc;
    private Date createTime;
    private Date payTime;
    private OrderActivityDTO activity;
    private ItemDTO item;

    public long getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getItemId() {
        return itemId;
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

    public String getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }

    public String getScanCode() {
        return scanCode;
    }

    public List<OrderCodeDTO> getCodeList() {
        return codeList;
    }

    public int getDiyType() {
        return diyType;
    }

    public String getDiyPic() {
        return diyPic;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public int getRefundableNum() {
        return refundableNum;
    }

    public long getRefundId() {
        return refundId;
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

    public Date getPayTime() {
        return payTime;
    }

    public OrderActivityDTO getActivity() {
        return activity;
    }

    public ItemDTO getItem() {
        return item;
    }
}
