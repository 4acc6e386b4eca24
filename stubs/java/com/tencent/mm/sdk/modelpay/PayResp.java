// Stand-in for the WeChat SDK (libammsdk, not served): a WeChat Pay reply; extData echoes the
// request's.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String extData;
}
