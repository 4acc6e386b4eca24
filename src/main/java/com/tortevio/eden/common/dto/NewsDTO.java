/*
 * A read-only reply notice.
 */
package com.tortevio.eden.common.dto;

import java.util.Date;

/**
 * A reply to the user's comment.
 */
public class NewsDTO {

    private long id;
    /**
     * Separate from id: id names the reply itself, and targetId the item it points to.
     */
    private long targetId;
    private String reply;
    private String replyNick;
    private String replyAvatar;
    /**
     * Null when the payload has no time.
     */
    private Date createdAt;

    public long getId() {
        return id;
    }

    public long getTargetId() {
        return targetId;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public String getReplyAvatar() {
        return replyAvatar;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
