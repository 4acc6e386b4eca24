/*
 * Contract for moving progress onto a looper thread. A subclass queues each update in
 * dispatchUpdate, and DispatchHandler hands every message back to dispatchMessage on its looper's
 * thread. dispatchMessage then unpacks the message into onProgress.
 */
package app.network.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressDispatcher {
    protected static class DispatchHandler extends Handler {
        private ProgressDispatcher dispatcher;

        public DispatchHandler(ProgressDispatcher dispatcher, Looper looper) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleMessage(Message msg) {
            dispatcher.dispatchMessage(msg);
        }
    }

    protected abstract void dispatchMessage(Message msg);

    protected abstract void dispatchUpdate(ProgressUpdate update);

    protected abstract void onProgress(long progress, long total, boolean done);
}
