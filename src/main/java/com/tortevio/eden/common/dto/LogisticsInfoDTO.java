/*
 * One timestamped logistics line, serializable so a list of them can be passed whole.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One logistics event.
 */
public class LogisticsInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String context;
    /**
     * Null when the payload has no time.
     */
    private Date eventTime;

    public String getContext() {
        return context;
    }

    public Date getEventTime() {
        return eventTime;
    }
}
