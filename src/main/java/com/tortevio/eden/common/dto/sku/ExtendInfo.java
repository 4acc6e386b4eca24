package com.tortevio.eden.common.dto.sku;

import java.io.Serializable;

/**
 * Extension info of a SKU (picture or booking customisation); nothing reads it yet.
 */
public class ExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
