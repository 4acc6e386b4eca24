/*
 * A followed master whose follow flag can be changed in place, while the profile fields stay as
 * received.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A master the user follows.
 */
public class ConcernCelebrityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String title;
    private String avatar;
    private List<String> labels;
    private boolean attention;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * A boolean getter named with get rather than is; Gson reads the field directly, so the name
     * does not affect parsing.
     */
    public boolean getAttention() {
        return attention;
    }

    /**
     * The only setter, so a follow or unfollow action can update this one flag and leave the rest
     * untouched.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
