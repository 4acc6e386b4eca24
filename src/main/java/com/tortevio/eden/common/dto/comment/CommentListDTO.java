package com.tortevio.eden.common.dto.comment;

import java.util.List;

/**
 * A page of comments, with the activity when asked for.
 */
public class CommentListDTO {

    private CommentActivityDTO activity;
    private List<Comment> comments;
    private Long totalCount;

    public CommentActivityDTO getActivity() {
        return activity;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Long getTotalCount() {
        return totalCount;
    }
}
