package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * The product's attribute section.
 */
public class AttributeInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private AttributeDTO[] attributes;

    public String getTitle() {
        return title;
    }

    public AttributeDTO[] getAttributes() {
        return attributes;
    }
}
