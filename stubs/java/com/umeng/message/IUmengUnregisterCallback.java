// Stand-in for the Umeng push SDK (not served): callback of PushAgent.disable.
package com.umeng.message;

public interface IUmengUnregisterCallback {
    void onUnregistered(String deviceToken);
}
