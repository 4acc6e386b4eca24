/*
 * A read-only refund notice body built from a notice's JSON content object.
 */
package com.tortevio.eden.common.dto;

/**
 * Content of a refund notice.
 */
public class NoticeRefundDTO {

    private long orderId;
    /**
     * A plain int type code; the class gives no meaning to its values.
     */
    private int orderType;
    private String category;
    private String content;
    /**
     * The activity title and picture may be null when the order does not concern an activity.
     */
    private String activityTitle;
    private String activityPicUrl;

    public long getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityPicUrl() {
        return activityPicUrl;
    }
}
