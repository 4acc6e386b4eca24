package com.tortevio.eden.common.dto.product;

import com.tortevio.eden.common.dto.product.album.BlockNormal;

import java.io.Serializable;

/**
 * A picture-and-text block of a product's content, or of a subject (copied from its BlockNormal).
 */
public class ContentBlockDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private PicInfo[] pics;

    /**
     * A block with the normal block's title, text and pictures; null for a null block.
     */
    public static ContentBlockDTO copy(BlockNormal normal) {
        if (normal == null) {
            return null;
        }
        ContentBlockDTO block = new ContentBlockDTO();
        block.title = normal.getTitle();
        block.content = normal.getContent();
        block.pics = normal.getPics();
        return block;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public PicInfo[] getPics() {
        return pics;
    }
}
