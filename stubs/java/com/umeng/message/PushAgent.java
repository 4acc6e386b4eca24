// Stand-in for the Umeng push SDK (not served): PushAgent, the client of Umeng's push service.
// There is no push service here, so registration never completes: enable() never calls back
// with a device token, and no alias is ever added. Settings are only kept.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private String messageChannel;
    private boolean debugMode;
    private Class<?> pushIntentServiceClass;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageChannel(String channel) {
        this.messageChannel = channel;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The IntentService subclass that would receive each push as an intent with a "body" extra. */
    public void setPushIntentServiceClass(Class<?> serviceClass) {
        this.pushIntentServiceClass = serviceClass;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /** Registration needs the push server; without it the callback is never called. */
    public void enable(IUmengRegisterCallback callback) {
    }

    /** Nothing was registered, so there is nothing to unregister and no callback. */
    public void disable(IUmengUnregisterCallback callback) {
    }

    /** No device is registered, so no alias can be added: always false. */
    public boolean addAlias(String alias, String type) throws Exception {
        return false;
    }
}
