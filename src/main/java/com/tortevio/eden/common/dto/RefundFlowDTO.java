/*
 * One read-only entry in a refund's history.
 */
package com.tortevio.eden.common.dto;

import java.util.List;

/**
 * One step of a refund's history.
 */
public class RefundFlowDTO {

    private String operation;
    private String operator;
    private String memo;
    /**
     * Photo links attached to this step; null or empty when none.
     */
    private List<String> pics;
    /**
     * A raw long; the class attaches no unit to it.
     */
    private long processTime;

    public String getOperation() {
        return operation;
    }

    public String getOperator() {
        return operator;
    }

    public String getMemo() {
        return memo;
    }

    public List<String> getPics() {
        return pics;
    }

    public long getProcessTime() {
        return processTime;
    }
}
