/*
 * Counts down on the main looper through a tick message that reposts itself, so a count of 2
 * reports 2, 1, 0 and then stops. The count stays in the handler, so after cancle() a later
 * start() resumes from what is left.
 */
package com.tortevio.sdk.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.integration.callback.TimeCallback;

/**
 * 主线程倒计时：start() 立即回调剩余秒数，之后每秒减一再回调，回调到 0 为止；cancle() 停止。
 */
public class CountDownHandler extends Handler {
    private static final int MSG_TICK = 1;
    private long seconds;
    private final TimeCallback callback;

    public CountDownHandler(long seconds, TimeCallback callback) {
        super(Looper.getMainLooper());
        this.seconds = seconds;
        this.callback = callback;
    }

    public void start() {
        // Drops any pending tick so that calling start twice cannot run two chains that each
        // decrement the count.
        removeMessages(MSG_TICK);
        sendEmptyMessage(MSG_TICK);
    }

    public void cancle() {
        removeMessages(MSG_TICK);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_TICK) {
            return;
        }
        long left = seconds < 0 ? 0 : seconds;
        if (callback != null) {
            callback.onTick(left);
        }
        if (left > 0) {
            seconds = left - 1;
            sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }
}
