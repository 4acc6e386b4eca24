// Stand-in for the Umeng push SDK (not served): handler of taps on push notifications whose
// action is custom, overridden by the app. The base does nothing.
package com.umeng.message;

import android.content.Context;

import push.PushPayload;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, PushPayload msg) {
    }
}
