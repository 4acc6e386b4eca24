/*
 * Holds the app's process-wide configuration: the API environment and its endpoint,
 * server-supplied settings, and the values sent as request headers. The environment is chosen
 * once, when the class is first loaded, and a stored choice is read only while debug is true.
 * Config.init refreshes the ServerConfig singleton in two steps: it first copies the cached copy
 * from prefs, then replaces it with the server's answer when that arrives. HttpHeadData is a
 * lazily built singleton whose key, secret, device id, user agent and login token are captured on
 * first access.
 */
package com.tortevio.sdk.common;

import android.os.Build;

import app.util.AppInfoUtils;
import app.util.AppKeyManager;
import app.util.PrefsUtil;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.config.ConfigModule;
import com.tortevio.sdk.module.user.UserModule;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Config {

    /**
     * Each constant carries a host with a trailing slash and no scheme; getEndPoint adds the
     * scheme.
     */
    public enum Env {
        PROD("api.shop.example/"), DAIL("api-daily.shop.example/"), PJCT(
            "api-project.shop.example/");
        public final String host;

        private Env(String host) {
            this.host = host;
        }
    }

    /**
     * This is the starting value; the static block below may replace it, and assigning it later
     * changes what getEndPoint returns from then on.
     */
    public static Env env = Env.PROD;
    public static boolean debug = true;
    static {
        // This runs after debug is set because static initializers run in textual order. A stored
        // value of 2 picks DAIL and 3 picks PJCT; any value other than 1, 2 or 3 leaves PROD in
        // place.
        if (Config.debug) {
            int serverChoose = PrefsUtil.getInt("fm_server_choose");
            if (1 == serverChoose) {
                env = Env.PROD;
            } else if (2 == serverChoose) {
                env = Env.DAIL;
            } else if (3 == serverChoose) {
                env = Env.PJCT;
            }
        }
    }

    public static String getEndPoint() {
        return String.format("https://%s", env.host);
    }

    public static void init() {
        ServerConfig.getInstance().init();
    }

    public static class ServerConfig implements Serializable {
        private static ServerConfig instance = new ServerConfig();

        public static ServerConfig getInstance() {
            return instance;
        }

        public String fanTel = "4000000000";//默认号码

        public AppShareInfo getAppShareInfo() {
            return appShareInfo;
        }

        public void setAppShareInfo(AppShareInfo appShareInfo) {
            this.appShareInfo = appShareInfo;
        }

        private AppShareInfo appShareInfo;

        public String userAgreementUrl = "https://content.shop.example/agreements/user_agremment.html";
        /**
         * These defaults stay in effect until a cached or fetched config overwrites them.
         */
        public int sendCodeBlockSecond = 60;
        public int detailCacheSecond = 60;
        public String contactUsUrl;

        /**
         * Every field is copied, nulls included, so a config that lacks contactUsUrl or
         * appShareInfo clears the current value. A null source changes nothing, which covers an
         * empty cache.
         */
        private void copyServerConfig(ServerConfig serverConfig) {
            if (serverConfig != null) {
                this.fanTel = serverConfig.getFanTel();
                this.userAgreementUrl = serverConfig.getUserAgreementUrl();
                this.sendCodeBlockSecond = serverConfig.getSendCodeBlockSecond();
                this.detailCacheSecond = serverConfig.getDetailCacheSecond();
                this.contactUsUrl = serverConfig.getContactUsUrl();
                this.appShareInfo = serverConfig.getAppShareInfo();
            }
        }

        public void init() {
            // The cached copy is applied first so settings are usable at once, before the network
            // replies. This key must match the one used by putObject below.
            ServerConfig serverConfig = (ServerConfig) PrefsUtil
                    .getObject("servier_config");
            copyServerConfig(serverConfig);
            Callback<Result<ServerConfig>> callback = new Callback<Result<ServerConfig>>() {
                @Override
                public void onResponse(final Call<Result<ServerConfig>> call,
                        final Response<Result<ServerConfig>> response) {
                    if (response != null) {
                        final Result<ServerConfig> resp = response.body();
                        // Only a successful result is applied and cached; a failed result, an
                        // empty body or onFailure leaves the values already loaded in place.
                        if (resp != null && resp.isSucc()) {
                            copyServerConfig(resp.value());
                            PrefsUtil.putObject("servier_config",
                                    resp.value());
                        }
                    }
                }

                @Override
                public void onFailure(final Call<Result<ServerConfig>> call,
                        final Throwable t) {
                }
            };
            // The call is asynchronous: init returns before the callback runs, so readers may
            // briefly see cached or default values.
            ConfigModule.getInstance().getServerConfig(callback);
        }

        public String getFanTel() {
            return fanTel;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }
        public String getContactUsUrl() {
            return contactUsUrl;
        }
        public int getSendCodeBlockSecond() {
            return sendCodeBlockSecond;
        }

        public int getDetailCacheSecond() {
            return detailCacheSecond;
        }
    }

    public static class HttpHeadData {
        /**
         * The volatile modifier is what lets the double-checked locking in getInstance publish a
         * fully built object to other threads.
         */
        private static volatile HttpHeadData instance;

        /**
         * Field initializers and the instance block run before this body, so key, secret, device
         * id and user agent are already set when the token is read. The token is read only here,
         * so a later login must call setAccessToken. The constructor is public, so instances other
         * than the singleton can be created.
         */
        public HttpHeadData() {
            final UserDTO userDto = UserModule.getInstance().getLoginUser();
            if (userDto != null) {
                this.accessToken = userDto.getToken();
            }
        }

        public static HttpHeadData getInstance() {
            if (instance == null) {
                synchronized (HttpHeadData.class) {
                    if (instance == null) {
                        instance = new HttpHeadData();
                    }
                }
            }
            return instance;
        }

        private String protoVersion = "v1";
        private String appKey = AppKeyManager.getInstance().getAppKey();
        private String appSecret = AppKeyManager.getInstance().getAppSecret();
        private String deviceId = AppInfoUtils.getDeviceUid();
        private String accessToken;
        private String userAgent;

        {
            // format: shop_android_<version>_<model>_<release>
            userAgent = "shop_android_" + AppInfoUtils.getVersionName() + "_"
                    + Build.MODEL + "_" + Build.VERSION.RELEASE;
        }

        public String getProtoVersion() {
            return protoVersion;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
    }

    /**
     * Non-static inner class: creating one needs an enclosing Config instance. Serializable, since
     * it is stored with ServerConfig in prefs.
     */
    public class AppShareInfo implements Serializable {
        private String picUrl;
        private String comment;
        private String title;
        private String url;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
