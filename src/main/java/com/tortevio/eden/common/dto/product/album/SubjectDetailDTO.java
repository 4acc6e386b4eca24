package com.tortevio.eden.common.dto.product.album;

import com.tortevio.eden.common.dto.ShareInfo;

/**
 * A subject's detail: title, blocks and what to share.
 */
public class SubjectDetailDTO {

    private String title;
    private Block[] blocks;
    private ShareInfo shareInfo;

    public String getTitle() {
        return title;
    }

    public Block[] getBlocks() {
        return blocks;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
