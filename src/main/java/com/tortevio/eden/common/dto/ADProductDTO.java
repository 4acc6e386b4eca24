/*
 * Read-only banner data with no setters, so every field keeps what deserialization wrote or its
 * Java default (0 or null); viewType tells a reader which nested object to use.
 */
package com.tortevio.eden.common.dto;

/**
 * A product banner: view type 4 shows productRecommend, 99 only the picture.
 */
public class ADProductDTO {

    /**
     * Only 4 and 99 carry a documented meaning; the class itself does not check the value, so any
     * other number passes through unchanged.
     */
    private int viewType;
    private String targetUrl;
    private OnlyPic onlyPic;
    private ADProductExtendInfo productRecommend;

    public int getViewType() {
        return viewType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public OnlyPic getOnlyPic() {
        return onlyPic;
    }

    public ADProductExtendInfo getProductRecommend() {
        return productRecommend;
    }

    public static class OnlyPic {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * Fuller card content, read in place of OnlyPic when viewType is 4.
     */
    public static class ADProductExtendInfo {

        private String picUrl;
        private String title;
        private String desc;
        /**
         * A long holding a whole-cent amount, so no floating-point rounding happens here;
         * converting it to display currency is up to the caller.
         */
        private long priceCent;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public long getPriceCent() {
            return priceCent;
        }
    }
}
