package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

/**
 * The product's pictures.
 */
public class PicInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String[] picList;

    public String[] getPicList() {
        return picList;
    }
}
