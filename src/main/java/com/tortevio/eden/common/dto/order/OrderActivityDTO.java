package com.tortevio.eden.common.dto.order;

import java.io.Serializable;

/**
 * The activity of a virtual order.
 */
public class OrderActivityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String addr;
    private String location;
    private String poi;
    private String telephone;
    private String validTime;

    public String getAddr() {
        return addr;
    }

    public String getLocation() {
        return location;
    }

    public String getPoi() {
        return poi;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getValidTime() {
        return validTime;
    }
}
