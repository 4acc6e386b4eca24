/*
 * Push settings the client reads and changes one at a time before sending them back.
 */
package com.tortevio.eden.common.dto;

/**
 * Push switches, each "1" (on) or "0" (off).
 */
public class PushSwitchDTO {

    /**
     * Strings, not booleans, so compare them with equals("1"); a field that was never set is null
     * and matches neither value.
     */
    private String activity;
    private String comment;
    private String order;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
