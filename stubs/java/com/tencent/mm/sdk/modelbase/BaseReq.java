// Stand-in for the WeChat SDK (libammsdk, not served): base of requests to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
