// Stand-in for Alipay mobile RPC (mrpc, device-risk SDK, not served): the RPC service under its
// shortened name g_2.
package com.alipay.android.phone.mrpc.core;

public interface g_2 {
    /** a(Class, l_2) = getRpcProxy: a proxy of the RPC interface clazz bound to the gateway. */
    <T> T a(Class<T> clazz, l_2 params);
}
