/*
 * OkHttp interceptor that copies each outgoing request and adds each header pair from
 * Sealer.reqHeaders() whose key and value are both non-null. It then appends a User-Agent from
 * Config.HttpHeadData and proceeds with the rebuilt request.
 */
package com.tortevio.sdk.module.proto;

import com.tortevio.sdk.common.Config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProtoEncoder implements Interceptor {
    public static final String HEADER_USER_AGENT = "User-Agent";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        for (Sealer.Pair pair : Sealer.reqHeaders()){
            if(pair.key != null && pair.value != null)
                builder.addHeader(pair.key, pair.value);
        }

        // addHeader appends rather than replaces, so any User-Agent already on the original
        // request stays beside this one.
        builder.addHeader(HEADER_USER_AGENT, buildUserAgent());
        return chain.proceed(builder.build());
    }

    private String buildUserAgent(){
        return Config.HttpHeadData.getInstance().getUserAgent();
    }



    private String buildAcceptEncoding(){
        return "gzip";
    }

}
