package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * The product's notes section.
 */
public class AttentionInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
