/*
 * Pairs an app version code with a hotfix id as a small serializable value holder.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

public class HotfixVersion implements Serializable {

    private int apkVersionCode;
    private long hotfixId;

    /**
     * Both values are required at construction because no no-argument constructor is declared; the
     * setters can still change either one later.
     */
    public HotfixVersion(int apkVersionCode, long hotfixId) {
        this.apkVersionCode = apkVersionCode;
        this.hotfixId = hotfixId;
    }

    public long getHotfixId() {
        return hotfixId;
    }

    public void setHotfixId(long hotfixId) {
        this.hotfixId = hotfixId;
    }

    public int getApkVersionCode() {
        return apkVersionCode;
    }

    public void setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
    }
}
