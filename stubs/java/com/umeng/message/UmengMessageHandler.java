// Stand-in for the Umeng push SDK (not served): handler of custom (silent) push messages,
// overridden by the app. The base does nothing.
package com.umeng.message;

import android.content.Context;

import push.PushPayload;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, PushPayload msg) {
    }
}
