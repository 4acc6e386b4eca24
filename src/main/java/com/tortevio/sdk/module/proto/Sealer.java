/*
 * Builds the signed header list for outgoing requests from the values held in the
 * Config.HttpHeadData singleton. reqHeaders gathers the pairs, and signature joins them with
 * signBase. encryptHMAC keys HMAC-SHA256 with the app secret, and byte2String renders the raw MAC
 * as URL-safe Base64, which is appended as x-sign.
 */
package com.tortevio.sdk.module.proto;

import com.tortevio.sdk.common.Config;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Sealer {
    public static final String UTF_8 = "UTF-8";
    public static final String HMAC_SHA256 = "HmacSHA256";
    public static final String H_PROTO_VERSION = "x-proto-version";
    public static final String H_APP_KEY = "x-app-key";
    public static final String H_SIGN = "x-sign";
    public static final String H_DEVICE_ID = "x-device-id";
    public static final String H_ACCESS_TOKEN = "x-access-token";

    public static List<Pair> reqHeaders() {
        List<Pair> ret = new ArrayList<>();
        ret.add(Pair.of(H_PROTO_VERSION, Config.HttpHeadData.getInstance().getProtoVersion()));
        ret.add(Pair.of(H_APP_KEY, Config.HttpHeadData.getInstance().getAppKey()));
        ret.add(Pair.of(H_DEVICE_ID, Config.HttpHeadData.getInstance().getDeviceId()));
        if(isNotEmpty(Config.HttpHeadData.getInstance().getAccessToken())) {
            ret.add(Pair.of(H_ACCESS_TOKEN, Config.HttpHeadData.getInstance().getAccessToken()));
        }
        // The MAC covers every pair added so far, in list order, and excludes x-sign itself.
        // Reordering or adding headers before this line changes the signature. With a null or
        // empty app secret the x-sign value is null.
        ret.add(Pair.of(H_SIGN, signature(ret, Config.HttpHeadData.getInstance().getAppSecret())));
        return ret;
    }

    static String signature(List<Pair> signParams, String secretKey) {
        return sign(signBase(signParams), secretKey);
    }

    static String sign(String content, String secretKey) {
        return byte2String(encryptHMAC(content, secretKey));
    }

    /**
     * For example, [("x-proto-version","1"),("x-app-key","k")] becomes
     * "x-proto-version:1;x-app-key:k;". A null value is appended as the text "null".
     */
    static String signBase(List<Pair> params) {
        StringBuilder reqStr = new StringBuilder();
        for (Pair p : params) {
            reqStr.append(p.key).append(":").append(p.value).append(";");
        }

        return reqStr.toString();
    }

    /**
     * Returns null either when the key is missing or when an encoding, algorithm or key exception
     * is caught, so callers see null rather than an exception.
     */
    static byte[] encryptHMAC(String data, String key) {
        byte[] rawHmac = null;
        // Without an app secret (the keys could not be read) there is no signature.
        if (key == null || key.isEmpty()) {
            return null;
        }
        try {
            SecretKey secretKey = new SecretKeySpec(key.getBytes(UTF_8), HMAC_SHA256);
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);

            rawHmac = mac.doFinal(data.getBytes(UTF_8));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
        }

        return rawHmac;
    }

    static String byte2String(byte[] hash) {
        if (hash == null) {
            return null;
        }
        // The URL-safe alphabet uses '-' and '_' in place of '+' and '/' and keeps '=' padding. A
        // 32-byte HMAC-SHA256 output gives 44 characters.
        return Base64.getUrlEncoder().encodeToString(hash);
    }

    static boolean isNotEmpty(String s) {
        return s != null && !s.equals("");
    }

    public static class Pair {
        public final String key;
        public final String value;

        public Pair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public static Pair of(String k, String v) {
            return new Pair(k, v);
        }
    }

}
