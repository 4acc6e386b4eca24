/*
 * Describes one information panel. A view type picks which optional payload the client reads:
 * channelDefault for 1, onlyPic for 2. It also carries a target URL and a data field name, and per
 * the class note a null payload for the chosen type means the default panel is shown. The payloads
 * are inner classes holding teacher details, album titles, picture URLs, an explanation and
 * remaining days.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * 信息面板
 * 由于面板是可拓展的所以并不能统一规定字段
 * <p/>
 * 以面板的类型决定用哪个字段 如果字段为null应当展示默认面板
 */
public class ChannelDTO implements Serializable {

    /**
     * Pinned so the serialized form's version does not depend on the compiler-computed default.
     */
    private static final long serialVersionUID = -7060210544100464481L;


    /**
     * 面板扩展信息-约定默认
     * 用于专辑(区分读书和影人)
     * viewType=1
     */
    private ChannelExtendInfo channelDefault;

    /**
     * 面板扩展信息-只有图片
     * viewType=2
     */
    private ChannelExtendOnlyPic onlyPic;

    /**
     * 频道扩展目标内容字段(结合下面的viewType)
     */
    private String dataFieldName;

    /**
     * 频道内容目标地址(结合下面的viewType)
     */
    private String targetUrl;

    /**
     * 信息面板类型,UI展示
     * 1-对象类型面板(channelDefault)
     * 2-纯图类型(onlyPic)
     */
    private int viewType;

    /**
     * Shared by both view types; which payload it goes with is decided by viewType.
     */
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * A plain string naming a target content field; nothing here resolves or validates it against
     * any type.
     */
    public String getDataFieldName() {
        return dataFieldName;
    }

    public void setDataFieldName(String dataFieldName) {
        this.dataFieldName = dataFieldName;
    }

    public ChannelExtendInfo getChannelDefault() {
        return channelDefault;
    }

    /**
     * Setting one payload does not clear the other, so both can be non-null and viewType alone
     * decides which applies.
     */
    public void setChannelDefault(ChannelExtendInfo channelDefault) {
        this.channelDefault = channelDefault;
    }

    public ChannelExtendOnlyPic getOnlyPic() {
        return onlyPic;
    }

    public void setOnlyPic(ChannelExtendOnlyPic onlyPic) {
        this.onlyPic = onlyPic;
    }

    /**
     * Reads 0 when never set, which matches neither documented type, so neither payload applies.
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * No range check: a value such as 3 is stored and leaves both payloads unselected.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing ChannelDTO and is created
     * as panel.new ChannelExtendInfo().
     */
    public class ChannelExtendInfo implements Serializable {
        /**
         * 老师头像图片地址
         */
        private String masterAvatar;

        /**
         * 老师名
         */
        private String masterName;

        /**
         * 老师头衔
         */
        private String masterTitle;

        /**
         * 专辑标题
         */
        private String title;

        /**
         * 专辑副标题
         */
        private String subTitle;

        /**
         * 专辑内容展示图片URL列表
         * 与详情页图片展示规则一致
         * 和详情页同源图片
         */
        private String[] picUrls;

        /**
         * 面板说明
         * 可能会有标签需求
         */
        private String explain;

        /**
         * 剩余天数
         */
        private int daysRemain;

        public String getMasterAvatar() {
            return masterAvatar;
        }

        public void setMasterAvatar(String masterAvatar) {
            this.masterAvatar = masterAvatar;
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

        /**
         * Returns the stored array itself, so element changes through it affect this panel; a null
         * array and an empty array are distinct states.
         */
        public String[] getPicUrls() {
            return picUrls;
        }

        public void setPicUrls(String[] picUrls) {
            this.picUrls = picUrls;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        /**
         * An int that defaults to 0 when never set; nothing here rejects negative values.
         */
        public int getDaysRemain() {
            return daysRemain;
        }

        public void setDaysRemain(int daysRemain) {
            this.daysRemain = daysRemain;
        }
    }

    /**
     * Also an inner class, created as panel.new ChannelExtendOnlyPic(); it carries one image
     * address only.
     */
    public class ChannelExtendOnlyPic implements Serializable {
        /**
         * 图片地址
         */
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
