/*
 * A read-only activity row, serializable so a single activity can be handed to another screen.
 */
package com.tortevio.eden.common.dto.acivitydto;

import java.io.Serializable;

/**
 * An activity (event) in the city's activity list. ActivityEntity mirrors these fields.
 */
public class ActivityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id that detail and order calls use for this activity.
     */
    private long activityId;
    private String title;
    private String picUrl;
    private String address;
    /**
     * Lowest or listed price in whole cents; a long, so it carries no fractional rounding.
     */
    private long priceCent;

    public long getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getAddress() {
        return address;
    }

    public long getPriceCent() {
        return priceCent;
    }
}
