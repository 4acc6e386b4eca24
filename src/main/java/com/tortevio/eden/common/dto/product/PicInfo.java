package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * A picture of a content block and where a tap goes.
 */
public class PicInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String target;

    public String getUrl() {
        return url;
    }

    public String getTarget() {
        return target;
    }
}
