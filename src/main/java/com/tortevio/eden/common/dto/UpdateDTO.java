/*
 * Read-only details of a newer build, serializable so it can be passed to a prompt screen.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * The newest app version or hot patch.
 */
public class UpdateDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * versionCode is the number to compare, while versionName is display text.
     */
    private int versionCode;
    private String versionName;
    private String memo;
    private String url;
    /**
     * The md5 string as sent; this class does no checking with it.
     */
    private String md5;
    /**
     * force, recommend and hotfix are independent flags; nothing here ranks them or stops several
     * being true at once.
     */
    private boolean force;
    private boolean recommend;
    private boolean hotfix;

    public long getId() {
        return id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getMemo() {
        return memo;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isHotfix() {
        return hotfix;
    }
}
