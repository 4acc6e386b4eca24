// Stand-in for the Umeng push SDK (not served): callback of PushAgent.enable.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
