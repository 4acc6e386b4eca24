/*
 * Master profile page data, read-only apart from the follow flag.
 */
package com.tortevio.eden.common.dto;

import com.tortevio.eden.common.dto.product.album.BlockItem;
import java.util.List;

/**
 * A master's page: profile and products.
 */
public class MasterDetailDTO {

    private long id;
    private String name;
    private String title;
    private String avatar;
    private String introduction;
    private List<String> labels;
    /**
     * The master's products, held as BlockItem entries from the album package; null or empty when
     * none are sent.
     */
    private List<BlockItem> items;
    /**
     * Link to share this master's page; a caller should allow for null.
     */
    private String shareUrl;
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

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<BlockItem> getItems() {
        return items;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * The only setter, so a follow toggle on this page changes just this flag and the profile
     * stays as received.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
