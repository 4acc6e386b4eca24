package com.tortevio.eden.common.dto.acivitydto;

import java.io.Serializable;

/**
 * A date SKU of an activity and how many are left.
 */
public class ActivitySKUDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String strDate;
    private Integer quantity;

    public long getId() {
        return id;
    }

    public String getStrDate() {
        return strDate;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
