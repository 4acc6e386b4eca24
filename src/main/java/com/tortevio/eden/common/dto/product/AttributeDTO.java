package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * One product attribute.
 */
public class AttributeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
