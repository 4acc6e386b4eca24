package com.tortevio.eden.common.dto;

/**
 * A home topic chip: picture and where a tap goes.
 */
public class ProductTopicDTO {

    private String targetUrl;
    private OnlyPic onlyPic;

    public String getTargetUrl() {
        return targetUrl;
    }

    public OnlyPic getOnlyPic() {
        return onlyPic;
    }

    public static class OnlyPic {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
