package com.tortevio.eden.common.dto.order;

import java.io.Serializable;

/**
 * An order found by a consume code, to confirm.
 */
public class OrderVerifyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long orderId;
    private String title;
    private String pic;
    private String activityTime;
    private int number;
    private String trueName;
    private String phone;

    public long getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public int getNumber() {
        return number;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getPhone() {
        return phone;
    }
}
