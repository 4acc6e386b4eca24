package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * Result of an action endpoint; data is null when the action returns nothing.
 */
public class ActionDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T data;

    public T getData() {
        return data;
    }
}
