package com.tortevio.eden.common.dto.comment;

/**
 * The activity a comment list belongs to.
 */
public class CommentActivityDTO {

    private long id;
    private String title;
    private String picUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
