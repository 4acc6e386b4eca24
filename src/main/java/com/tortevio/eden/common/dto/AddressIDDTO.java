package com.tortevio.eden.common.dto;

/**
 * Id of an address the server has saved.
 */
public class AddressIDDTO {

    private long id;

    public long getId() {
        return id;
    }
}
