/*
 * Master list entry whose display fields and follow flag can be set by the client.
 */
package com.tortevio.eden.common.dto;

import java.util.List;

/**
 * A master (达人) in the master list.
 */
public class MasterDTO {

    private long id;
    private String name;
    private String title;
    private String avatar;
    /**
     * The only field with no setter, so labels stay as received and may be null.
     */
    private List<String> labels;
    private boolean attention;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getLabels() {
        return labels;
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * Flipped after a follow or unfollow call so the row updates without reloading the list.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
