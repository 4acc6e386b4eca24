package com.tortevio.eden.common.dto.order;

import java.io.Serializable;

/**
 * A consume code of a virtual order.
 */
public class OrderCodeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private int codeStatus;
    private String codeStatusDesc;

    public String getCode() {
        return code;
    }

    public int getCodeStatus() {
        return codeStatus;
    }

    public String getCodeStatusDesc() {
        return codeStatusDesc;
    }
}
