/*
 * Describes one advertisement slot for display: a target URL, an integer view type and three
 * optional payload objects, one per view type. The view type tells the reader which payload
 * applies: 1 for coverDefault, 2 for coverWarmUp, 3 for onlyPic. The payloads are inner classes
 * holding display text, image addresses, a price in whole cents and a purchase limit. Every
 * accessor only reads or writes its field; nothing here checks that the payload matches the view
 * type.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * The payload classes are inner (non-static) classes, so each instance belongs to an enclosing
 * ADDTO and is created as ad.new ADExtendInfoCommon().
 */
public class ADDTO implements Serializable {

    /**
     * Pinned so the serialized form's version does not depend on the default the compiler computes
     * from the class shape.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    /**
     * 广告扩展信息-约定默认
     * viewType=1
     */
    private ADExtendInfoCommon coverDefault;

    /**
     * 广告扩展信息-约定预热
     * viewType=2
     */
    private ADExtendInfoByDay coverWarmUp;

    /**
     * 广告扩展信息-只有图片
     * viewType=3
     */
    private ADExtendInfoOnlyPic onlyPic;

    /**
     * 通用广告扩展信息
     */
    public class ADExtendInfoCommon implements Serializable {
        /**
         * 老师头像图片地址
         */
        private String picUrl;

        /**
         * 老师名
         */
        private String masterName;

        /**
         * 老师头衔
         */
        private String masterTitle;

        /**
         * 内容表标题
         */
        private String contentTitle;

        /**
         * 标签
         */
        private String tag;

        /**
         * 价格:分
         */
        private long priceCent;

        /**
         * 单位：天
         */
        private String unit;

        /**
         * 单人限购
         */
        private long limitPerOrder;

        /**
         * Accessors store and return values exactly as given, with no null or range checks on any
         * field.
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getMasterTitle() {
            return masterTitle;
        }

        public void setMasterTitle(String masterTitle) {
            this.masterTitle = masterTitle;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Price is a long count of cents, so a displayed 19.90 corresponds to priceCent 1990;
         * keeping whole cents avoids fractional rounding.
         */
        public long getPriceCent() {
            return priceCent;
        }

        public void setPriceCent(long priceCent) {
            this.priceCent = priceCent;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * A long with a default of 0 when never set; nothing here gives 0 or negative values a
         * special meaning.
         */
        public long getLimitPerOrder() {
            return limitPerOrder;
        }

        public void setLimitPerOrder(long limitPerOrder) {
            this.limitPerOrder = limitPerOrder;
        }
    }

    /**
     * 预热扩展信息
     */
    public class ADExtendInfoByDay implements Serializable {

        /**
         * 图片地址
         */
        private String picUrl;

        /**
         * logo地址
         */
        private String logoUrl;

        /**
         * 专辑标题
         */
        private String title;

        /**
         * 专辑副标题
         */
        private String subTitle;

        /**
         * 老师名称
         */
        private String masterName;

        /**
         * 老师头衔
         */
        private String masterTitle;

        /**
         * 内容表标题
         */
        private String contentTitle;

        /**
         * 标签
         */
        private String tag;

        /**
         * 价格:分
         */
        private long priceCent;

        /**
         * 单位：天
         */
        private String unit;

        /**
         * 单人限购
         */
        private long limitPerOrder;

        /**
         * The warm-up payload repeats every field of ADExtendInfoCommon and adds logoUrl, title
         * and subTitle; the two classes share no supertype, so a change to one is not reflected in
         * the other.
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getMasterTitle() {
            return masterTitle;
        }

        public void setMasterTitle(String masterTitle) {
            this.masterTitle = masterTitle;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Same cents convention as ADExtendInfoCommon.priceCent.
         */
        public long getPriceCent() {
            return priceCent;
        }

        public void setPriceCent(long priceCent) {
            this.priceCent = priceCent;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public long getLimitPerOrder() {
            return limitPerOrder;
        }

        public void setLimitPerOrder(long limitPerOrder) {
            this.limitPerOrder = limitPerOrder;
        }
    }

    /**
     * 只有图片扩展信息
     */
    public class ADExtendInfoOnlyPic implements Serializable {
        /**
         * 图片地址
         */
        private String picUrl;

        /**
         * The picture-only payload carries a single image address and nothing else.
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }


    /**
     * 广告内容目标地址(结合下面的viewType)
     */
    private String targetUrl;

    /**
     * 信息面板类型,UI展示
     * 1-对象类型广告(coverDefault)
     * 2-id类型广告(coverWarmUp)
     * 3-纯图类型(onlyPic)
     */
    private int viewType;


    /**
     * The target URL is shared by all three view types; which payload it goes with is decided by
     * viewType, not by this field.
     */
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public ADExtendInfoCommon getCoverDefault() {
        return coverDefault;
    }

    /**
     * Setting one payload leaves the other two untouched, so a slot can hold several non-null
     * payloads and viewType alone decides which one applies.
     */
    public void setCoverDefault(ADExtendInfoCommon coverDefault) {
        this.coverDefault = coverDefault;
    }

    public ADExtendInfoByDay getCoverWarmUp() {
        return coverWarmUp;
    }

    public void setCoverWarmUp(ADExtendInfoByDay coverWarmUp) {
        this.coverWarmUp = coverWarmUp;
    }

    public ADExtendInfoOnlyPic getOnlyPic() {
        return onlyPic;
    }

    public void setOnlyPic(ADExtendInfoOnlyPic onlyPic) {
        this.onlyPic = onlyPic;
    }

    /**
     * Reads 0 when never set, which matches none of the documented types 1 to 3.
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * Accepts any int; a value such as 4 is stored and then selects none of the payloads.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
