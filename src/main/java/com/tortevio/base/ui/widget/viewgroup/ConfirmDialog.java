/*
 * Each call inflates dialog_confirm into a new Dialog, fills it and shows it at once, returning
 * the Dialog so callers can dismiss it later. An empty title or cancel text hides that view. An
 * empty OK text keeps the layout's own label. Either listener may be null. The seven-argument
 * overload passes cancelable as true.
 */
package com.tortevio.base.ui.widget.viewgroup;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tortevio.base.ui.R;

/**
 * 确认对话框：标题（可空）、提示信息、左边的取消按钮（文字为空时不显示）和右边的确定按钮。
 * 点任一按钮先关闭对话框，再调用该按钮的监听。
 */
public class ConfirmDialog {

    public static Dialog show(Activity activity, String title, String message, String cancelText,
                              String okText, View.OnClickListener okListener,
                              View.OnClickListener cancelListener) {
        return show(activity, title, message, cancelText, okText, okListener, cancelListener, true);
    }

    /**
     * @param cancelable false keeps the dialog up on the back key and on touches outside it
     */
    public static Dialog show(Activity activity, String title, String message, String cancelText,
                              String okText, final View.OnClickListener okListener,
                              final View.OnClickListener cancelListener, boolean cancelable) {
        // Nothing is shown when there is no activity or it is finishing, so callers must allow for
        // a null return.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        // The title feature has to be requested before setContentView; the layout supplies its own
        // title view instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        // When cancelable, the back key or an outside touch closes the dialog without calling
        // either listener.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) dialog.findViewById(R.id.dialog_message);
        TextView cancelView = (TextView) dialog.findViewById(R.id.dialog_cancel);
        TextView okView = (TextView) dialog.findViewById(R.id.dialog_ok);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener runs means a listener that opens another dialog
                // or screen does so with this one already gone.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
