package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * The master who recommends the product.
 */
public class MasterInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long masterId;
    private String name;
    private String title;
    private String avatar;

    public long getMasterId() {
        return masterId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }
}
