// Stand-in for Alipay mobile RPC (mrpc, device-risk SDK, not served): the default RPC service
// under its shortened name v_2. Alipay's device-risk gateway can't be had, so every call on a
// proxy it makes fails as an unreachable gateway would, by throwing.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class v_2 implements g_2 {

    public v_2(Context context) {
    }

    @Override
    public <T> T a(Class<T> clazz, final l_2 params) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return "equals".equals(method.getName()) ? proxy == args[0]
                            : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                            : "RPC proxy";
                }
                throw new IllegalStateException("RPC gateway unreachable: " + (params == null ? null : params.a));
            }
        };
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
