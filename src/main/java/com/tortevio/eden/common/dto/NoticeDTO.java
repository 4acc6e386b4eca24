package com.tortevio.eden.common.dto;

import com.google.gson.JsonObject;

/**
 * A notice; for notifyType 1 (refund) content is a NoticeRefundDTO object.
 */
public class NoticeDTO {

    private long id;
    private int notifyType;
    private JsonObject content;

    public long getId() {
        return id;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public JsonObject getContent() {
        return content;
    }
}
