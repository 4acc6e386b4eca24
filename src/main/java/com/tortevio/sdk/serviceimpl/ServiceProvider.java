/*
 * Gives one eager static entry point that routes login, logout and alias binding to the push
 * callbacks in PushManager, and hands out the ShareManager sharing handler.
 */
package com.tortevio.sdk.serviceimpl;

import android.content.Context;

import app.integration.SdkHandler;
import app.integration.SessionCallback;

public class ServiceProvider {
    private static final ServiceProvider instance = new ServiceProvider();

    public static ServiceProvider getInstance() {
        return instance;
    }

    /**
     * 登录后开启推送并绑定用户别名
     */
    public void onLogin(Context context) {
        // Login maps to logoutCurrentUser, which enables push and binds the user alias once
        // registration completes.
        getPushService().logoutCurrentUser(context);
    }

    /**
     * 退出登录后关闭推送
     */
    public void onLogout() {
        getPushService().clearLocalUser();
    }

    public void bindUserId(String userId, String type) {
        getPushService().saveCredentials(userId, type);
    }

    public static SdkHandler getShareService(final Context context){
        return ShareManager.getInstance(context);
    }

    public static SessionCallback getPushService(){
        return PushManager.getInstance();
    }

}
