package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * The product's content section.
 */
public class ContentInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private ContentBlockDTO[] blocks;

    public String getTitle() {
        return title;
    }

    public ContentBlockDTO[] getBlocks() {
        return blocks;
    }
}
