/*
 * Read-only share content, serializable so it can be handed whole to a share screen.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * What a share sends.
 */
public class ShareInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shareTitle;
    private String shareComment;
    /**
     * The link a share opens; the title, comment and picture only describe it.
     */
    private String shareUrl;
    private String sharePic;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareComment() {
        return shareComment;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }
}
