// Stand-in for the Umeng social share / third-party sign-in SDK (not served): the keys of each
// platform. They are only kept; no platform is reached from this build.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, weixinSecret, sinaKey, sinaSecret, qqZoneId, qqZoneKey;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        sinaKey = appKey;
        sinaSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneId = appId;
        qqZoneKey = appKey;
    }
}
