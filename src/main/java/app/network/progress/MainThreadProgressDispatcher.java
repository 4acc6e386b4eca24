/*
 * Same hand-off as the handler-based dispatcher, but with message code MSG_PROGRESS. Each update
 * is queued to a main-looper handler, and once it is handled there, dispatchMessage turns it into
 * an onProgress call; other codes are ignored.
 */
package app.network.progress;

import android.os.Looper;
import android.os.Message;

/**
 * 只在主线程抛出progress消息
 */
public abstract class MainThreadProgressDispatcher extends ProgressDispatcher{
    private static final int MSG_PROGRESS = 1;

    protected DispatchHandler handler = new DispatchHandler(this, Looper.getMainLooper());

    @Override
    protected void dispatchUpdate(ProgressUpdate update) {
        handler.obtainMessage(MSG_PROGRESS, update).sendToTarget();
    }

    @Override
    protected void dispatchMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS: {
                ProgressUpdate update = (ProgressUpdate) msg.obj;
                onProgress(update.getBytesRead(), update.getContentLength(), update.isDone());
                break;
            }
        }
    }
}
