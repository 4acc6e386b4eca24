/*
 * Every entry point ends in dialPhone, which only opens the dialer with the number and leaves
 * placing the call to the user. callPhone, call and showDialog are plain aliases. showCallDialog
 * wraps dialPhone in a ConfirmDialog whose message is the number and whose OK button dials.
 */
package com.tortevio.base.ui.widget.viewgroup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.util.FileLogger;

/**
 * 拨打电话：直接打开拨号界面，或先弹出确认框再打开。号码为空时什么都不做。
 */
public class PhoneCallDialogs {

    private static final String TAG = PhoneCallDialogs.class.getSimpleName();

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dialPhone(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        try {
            // Surrounding spaces are trimmed from the number. If no app handles ACTION_DIAL, the
            // exception is logged instead of crashing the caller.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } catch (ActivityNotFoundException e) {
            FileLogger.getInstance().logException(TAG, e);
        }
    }

    public static void callPhone(Activity activity, String phone) {
        dialPhone(activity, phone);
    }

    public static void call(Activity activity, String phone) {
        dialPhone(activity, phone);
    }

    /**
     * Asks first, then opens the dialer.
     */
    public static void showCallDialog(final Activity activity, final String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // A null title hides the dialog's title. The null cancel listener means 取消 only closes the
        // dialog.
        ConfirmDialog.show(activity, null, phone, "取消", "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(activity, phone);
            }
        }, null);
    }

    public static void showDialog(Activity activity, String phone) {
        showCallDialog(activity, phone);
    }
}
