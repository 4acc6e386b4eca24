/*
 * The server's unread total, read-only.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * Unread message counts.
 */
public class UnreadCountDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Zero when the payload lacks it.
     */
    private long total;

    public long getTotal() {
        return total;
    }
}
