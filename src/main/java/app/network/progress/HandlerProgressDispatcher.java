/*
 * Delivers progress on the main thread. dispatchUpdate can be called from any thread and posts the
 * update as a MSG_START message to a main-looper handler. The handler's callback unpacks it and
 * calls the subclass's onProgress.
 */
package app.network.progress;

import android.os.Looper;
import android.os.Message;

/**
 * 在msg_start类型的消息上抛出progress
 */
public abstract class HandlerProgressDispatcher extends ProgressDispatcher {
    private static final int MSG_START = 0;

    protected DispatchHandler handler = new DispatchHandler(this, Looper.getMainLooper());

    @Override
    protected void dispatchUpdate(ProgressUpdate update) {
        handler.obtainMessage(MSG_START, update).sendToTarget();
    }

    @Override
    protected void dispatchMessage(Message msg) {
        switch (msg.what) {
            case MSG_START: {
                ProgressUpdate update = (ProgressUpdate) msg.obj;
                onProgress(update.getBytesRead(), update.getContentLength(), update.isDone());
                break;
            }
        }
    }
}
