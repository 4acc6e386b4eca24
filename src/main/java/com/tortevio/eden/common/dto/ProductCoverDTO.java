/*
 * A home cover link with its picture and title nested one level down, all read-only.
 */
package com.tortevio.eden.common.dto;

/**
 * A home cover: picture and title, and where a tap goes.
 */
public class ProductCoverDTO {

    private String targetUrl;
    /**
     * Null when the payload omits it, so check it before calling getPicUrl or getTitle.
     */
    private HomeCover homeCoverDefault;

    public String getTargetUrl() {
        return targetUrl;
    }

    public HomeCover getHomeCoverDefault() {
        return homeCoverDefault;
    }

    public static class HomeCover {

        private String picUrl;
        private String title;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
