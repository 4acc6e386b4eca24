/*
 * Coupon data whose text fields arrive ready to show, plus two flags the client may change as the
 * user acts.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * A coupon, received or to receive.
 */
public class CouponDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * The head, threshold, scope and period fields are free text, not numbers or dates, so nothing
     * here can compare or compute with them.
     */
    private String head;
    private String threshold;
    private String scope;
    private String period;
    /**
     * Read-only, unlike its neighbours; it keeps whatever the payload sent or null.
     */
    private String schema;
    /**
     * Available and received are independent booleans; the class does not stop both being true or
     * both false.
     */
    private boolean available;
    private boolean received;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSchema() {
        return schema;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isReceived() {
        return received;
    }

    /**
     * Lets the client mark a coupon taken right after a successful receive call, without
     * refetching the list.
     */
    public void setReceived(boolean received) {
        this.received = received;
    }
}
