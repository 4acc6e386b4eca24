/*
 * Takes the broadcast that delivers a push message and moves the work off the receiver into a
 * PushTask submitted to TaskManager. PushTask sends each non-null message one of two ways. A
 * USERLOG message makes the app upload its FileLogger file under a name built from the logged-in
 * user. Any other type goes to MessageModule.notifyMessageArrived. A null message, or any
 * exception in the task, is only written to the file log.
 */
package com.tortevio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.LoginRedirectCallback;
import app.util.AppInfoUtils;
import app.util.FileLogger;

import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.consumer.message.MessageModule;
import com.tortevio.sdk.module.consumer.message.PushMessage;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;

import java.io.File;

public class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Only the MSG_ARRIVED action is handled and any other action is ignored. The message
        // comes as a Serializable extra under the key "msg".
        if (intent.getAction().equals("com.tortevio.broadcast.action.MSG_ARRIVED")) {
            PushMessage message = (PushMessage) intent.getSerializableExtra("msg");
            TaskManager.getInstance().submitTask(new PushTask(message));
        }
    }

    private void uploadUserLog(PushMessage message) {
        // The cast relies on USERLOG messages being UserLogDTO instances. Nothing is uploaded when
        // no user is logged in.
        PushMessage.UserLogDTO msg = (PushMessage.UserLogDTO) message;
        UserDTO userDTO = UserModule.getInstance().getLoginUser();
        if (userDTO != null && msg != null) {
            LoginRedirectCallback<Void> callback = new LoginRedirectCallback<Void>(null) {
                @Override
                protected void onSuccess(Void result) {
                    FileLogger.getInstance().logInfo(TAG, "上传日志成功");
                }
            };
            String deviceId = AppInfoUtils.getDeviceUid();
            File file = FileLogger.getInstance().getFile();
            // The upload name joins the account key, the device UID and "Android" with
            // underscores. For example, phone 12345 and UID d1 give "12345_d1_Android". Buyers use
            // their phone and merchants their user ID. Any other user type uploads nothing.
            if (userDTO instanceof BuyerDTO) {
                MessageModule.getInstance().uploadLogFile(callback, Long.toString(((BuyerDTO) userDTO).getPhone()) + "_" + deviceId + "_" + "Android", file);
            } else if (userDTO instanceof MerchantUserDTO) {
                MerchantModule.getInstance().uploadLogFile(callback, ((MerchantUserDTO) userDTO).getUserId() + "_" + deviceId + "_" + "Android", file);
            }
        }
    }

    class PushTask implements Runnable {
        PushMessage message = null;

        PushTask(PushMessage message) {
            this.message = message;
        }

        @Override
        public void run() {
            // Catching Exception keeps a failure in one message inside this task. The exception is
            // printed and also written to the file log.
            try {
                if (message != null) {
                    if (PushMessage.Type.USERLOG.isType(message.getType())) {
                        uploadUserLog(message);
                    } else {
                        MessageModule.getInstance().notifyMessageArrived(message);
                    }
                } else {
                    FileLogger.getInstance().logError(TAG, "消息体为空");
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileLogger.getInstance().logException(TAG, e);
            }
        }
    }
}
