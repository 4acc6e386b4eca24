/*
 * Holds application key material: an RSA key pair, an app key and secret, the qqKey, weiChatKey
 * and sinaKey pairs with their secrets, and a raw AES key. The object is moved as JSON through the
 * Gson instance from GsonUtils.getGson(); most fields have only getters and are filled when JSON
 * is parsed.
 */
package com.tortevio.eden.common.dto;

import app.util.GsonUtils;

public class AppKeys {

    private String rsaPrivateKey;
    private String rsaPublicKey;

    private String appKey;
    private String appSecret;

    private String qqKey;
    private String qqSecret;

    private String weiChatKey;
    private String weiChatSecret;

    private String sinaKey;
    private String sinaSecret;

    private String rawKey;

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public String getQQKey() {
        return qqKey;
    }

    public String getQQSecret() {
        return qqSecret;
    }

    public String getWeiChatKey() {
        return weiChatKey;
    }

    public String getWeiChatSecret() {
        return weiChatSecret;
    }

    public String getSinaKey() {
        return sinaKey;
    }

    public String getSinaSecret() {
        return sinaSecret;
    }

    /**
     * The getter name differs from the field, but Gson reads and writes the field name rawKey, so
     * JSON must use that key.
     */
    public String getAESRawKey() {
        return rawKey;
    }

    /**
     * Gson serializes every non-transient field by reflection, so the output string contains the
     * private key and all secrets in plain text.
     */
    public String toJsonString() {
        return GsonUtils.getGson().toJson(this);
    }

    /**
     * Gson fills fields directly by reflection, not through setters; a key missing from the JSON
     * leaves its field null.
     */
    public static AppKeys formJson(String json) {
        return GsonUtils.getGson().fromJson(json, AppKeys.class);
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
