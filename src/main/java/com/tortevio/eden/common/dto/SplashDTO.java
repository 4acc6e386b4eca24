/*
 * Splash settings, serializable so they can be kept and reread.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * The splash picture and whether to show it.
 */
public class SplashDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * False by default, so a payload missing this key shows no splash.
     */
    private boolean needShow;
    /**
     * Null when absent, so check it before reading picUrl.
     */
    private SplashDefault splashDefault;

    public boolean isNeedShow() {
        return needShow;
    }

    public SplashDefault getSplashDefault() {
        return splashDefault;
    }

    public static class SplashDefault implements Serializable {

        private static final long serialVersionUID = 1L;

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
