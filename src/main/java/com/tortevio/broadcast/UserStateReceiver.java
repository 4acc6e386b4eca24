/*
 * Reacts to login and logout broadcasts by passing the new state to ServiceProvider and BizLayer.
 * On login, ServiceProvider is told at once with the application context. A LoginTask on
 * TaskManager then switches BizLayer to logged in and tracks a "buyer" or "merchant" event with
 * the user's ID. On logout, ServiceProvider and BizLayer are reset and analytics are flushed, all
 * on the receiving thread.
 */
package com.tortevio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.FileLogger;

import com.tortevio.TorteVioApplication;
import com.tortevio.common.StatisticsEvents;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.BizLayer;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

public class UserStateReceiver extends BroadcastReceiver {
    private static final String TAG = UserStateReceiver.class.getSimpleName();
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent.getAction().equals("com.tortevio.broadcast.action.USER_LOGIN")) {
            ServiceProvider.getInstance().onLogin(TorteVioApplication.appContext);
            // The rest of the login work runs as a background task. LoginTask catches and logs its
            // own exceptions.
            TaskManager.getInstance().submitTask(new LoginTask());
        } else if (intent.getAction().equals("com.tortevio.broadcast.action.USER_LOGOUT")) {
            ServiceProvider.getInstance().onLogout();
            BizLayer.getInstance().becomeLoginOut();
            StatisticsEvents.flushAnalytics();
        }
    }

    class LoginTask implements Runnable {
        @Override
        public void run() {
            try {
                // becomeLogin runs before the user is read. A null user, or one that is neither
                // buyer nor merchant, produces no event.
                BizLayer.getInstance().becomeLogin(); //用户登录
                UserDTO userDTO = UserModule.getInstance().getLoginUser();
                if (userDTO != null && userDTO instanceof BuyerDTO) {
                    StatisticsEvents.trackEvent("buyer", userDTO.getUserId());
                } else if (userDTO != null && userDTO instanceof MerchantUserDTO) {
                    StatisticsEvents.trackEvent("merchant", userDTO.getUserId());
                }
            } catch (Exception e) {
                FileLogger.getInstance().logException(TAG, e);
            }
        }
    }
}
