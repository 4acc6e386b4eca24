/*
 * Connects the Umeng push agent to the app's session callbacks. loginWithToken and
 * logoutCurrentUser each fetch the PushAgent for the given context and keep it in pushAgent.
 * saveCredentials relies on one of those two having run first, and clearLocalUser does nothing
 * until then. logoutCurrentUser enables push and, once registration reports back, binds the
 * logged-in user's id as an alias on a TaskManager thread. clearLocalUser disables push again.
 */
package com.tortevio.sdk.serviceimpl;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.integration.SessionCallback;
import app.util.PrefsUtil;

import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.user.UserModule;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import push.PushPayload;

class PushManager implements SessionCallback {

    private static PushManager instance;
    private final String tag = PushManager.class.getSimpleName();
    PushAgent pushAgent;

    private PushManager() {

    }

    /**
     * Creates the single instance on the first call and returns it afterwards, so a pushAgent set
     * through one caller is seen by every other caller.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    @Override
    public void loginWithToken(Context context, String token) {
        pushAgent = PushAgent.getInstance(context);
        // The token is reported as the push message channel, and debug mode is switched on each
        // time this runs.
        pushAgent.setMessageChannel(token == null ? "" : token); //没有渠道号时上报空
        pushAgent.setDebugMode(true);
    }

    @Override
    public void logoutCurrentUser(Context context) {
        pushAgent = PushAgent.getInstance(context);
        // addLoginAlias runs only from the registration callback, so the alias is bound after the
        // agent reports that push is enabled.
        pushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String s) {
                addLoginAlias();
            }
        });
    }

    // 添加别名
    private void addLoginAlias() {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                UserDTO userDto = UserModule.getInstance().getLoginUser();
                if (userDto != null) {
                    try {
                        int type = PrefsUtil.getInt("fm_server_choose");
                        // A stored server choice of 2 or 3 binds the alias under type
                        // "tortevio_test"; any other value, for example 0 or 1, uses "tortevio".
                        if (type != 3 && type != 2) {
                            pushAgent.addAlias(String.valueOf(userDto.getId()), "tortevio");
                        } else {
                            pushAgent.addAlias(String.valueOf(userDto.getId()), "tortevio_test");
                        }
                    } catch (Exception e) {
                        // Alias failures are printed and dropped, so callers get no signal that
                        // binding failed.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 设置consumer收到点击通知以后的回调函数
    private void setNotificationClickHandler() {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, PushPayload pushPayload) {
                Toast.makeText(context, pushPayload.content, Toast.LENGTH_LONG).show();
            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    // 设置自定义消息回调函数
    private void setMessageHandler(Context context) {
        pushAgent.setMessageHandler(messageHandler);
    }

    @Override
    public void clearLocalUser() {
        // Disabling happens only once pushAgent has been set by loginWithToken or
        // logoutCurrentUser, and the unregister result is ignored.
        if (pushAgent != null) {
            pushAgent.disable(new IUmengUnregisterCallback() {
                @Override
                public void onUnregistered(String s) {

                }
            });
        }
    }

    @Override
    public void saveCredentials(final String alias,final String type) {
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a TaskManager thread with whatever pushAgent holds at that moment;
                    // any exception is printed and swallowed, so the caller never learns the
                    // outcome.
                    pushAgent.addAlias(alias,type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(final Context context, final PushPayload msg) {
            // The toast is posted through a Handler bound to the looper of the thread that
            // delivers the message, rather than being shown inline.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg.content, Toast.LENGTH_LONG).show();
                }
            });
        }
    };

    UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, PushPayload pushPayload) {
            Toast.makeText(context, pushPayload.content, Toast.LENGTH_LONG).show();
        }
    };

}
