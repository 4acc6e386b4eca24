/*
 * A followed product whose follow state is the one mutable field.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * A product the user follows.
 */
public class ConcernProductDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    private String title;
    private String pic;
    private long priceCent;
    private boolean hasConcerned;

    public long getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Price as a whole number of cents in a long, avoiding fractional rounding.
     */
    public long getPriceCent() {
        return priceCent;
    }

    public boolean isHasConcerned() {
        return hasConcerned;
    }

    /**
     * Lets the list reflect an unfollow or refollow locally without reloading the item.
     */
    public void setHasConcerned(boolean hasConcerned) {
        this.hasConcerned = hasConcerned;
    }
}
