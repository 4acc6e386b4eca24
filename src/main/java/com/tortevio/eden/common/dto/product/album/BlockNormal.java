package com.tortevio.eden.common.dto.product.album;

import com.tortevio.eden.common.dto.product.PicInfo;
import java.io.Serializable;

/**
 * A picture-and-text block.
 */
public class BlockNormal implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private PicInfo[] pics;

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
