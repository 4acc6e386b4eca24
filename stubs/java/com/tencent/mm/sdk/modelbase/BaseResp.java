// Stand-in for the WeChat SDK (libammsdk, not served): base of WeChat replies. errCode 0 is
// success, -2 a user who cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
