package com.tortevio.eden.common.dto.merchant;

import java.io.Serializable;

/**
 * The merchant's shop.
 */
public class MerchantShopDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String logistics;

    public String getName() {
        return name;
    }

    public String getLogistics() {
        return logistics;
    }
}
