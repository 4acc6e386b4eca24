// Stand-in for the WeChat SDK (libammsdk, not served): the WeChat API (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Registers the app id with the installed WeChat; false when WeChat is not there. */
    boolean registerApp(String appId);

    /** Sends a request (e.g. a payment) to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Reads a WeChat reply from an intent and hands it to the handler; false if it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
