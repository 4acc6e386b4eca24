package com.tortevio.eden.common.dto.product.album;

import java.io.Serializable;

/**
 * A product of a list block.
 */
public class ItemInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String pic;
    private long priceCent;
    private String target;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public long getPriceCent() {
        return priceCent;
    }

    public String getTarget() {
        return target;
    }
}
