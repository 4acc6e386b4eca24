package com.tortevio.eden.common.dto.comment;

import java.io.Serializable;

/**
 * A comment or a reply on an activity.
 */
public class Comment implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long userId;
    private String userNick;
    private String userAvatar;
    private String comment;
    private Long replyId;
    private String replyNick;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserIcon() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getComentInfo() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }
}
