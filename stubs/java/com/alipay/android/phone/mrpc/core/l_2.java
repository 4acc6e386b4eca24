// Stand-in for Alipay mobile RPC (mrpc, device-risk SDK, not served): the RPC parameters under
// their shortened name l_2.
package com.alipay.android.phone.mrpc.core;

public class l_2 {
    /** a = the gateway URL. */
    public String a;
}
