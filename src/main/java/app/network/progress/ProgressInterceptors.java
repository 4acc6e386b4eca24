/*
 * Adds a network interceptor that wraps each response body, so reading the body reports progress
 * to one listener. The listener logs a percentage and forwards each step to a single static
 * dispatcher shared by every builder configured here.
 */
package app.network.progress;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressInterceptors {
    private static ProgressDispatcher dispatcher;

    public static OkHttpClient.Builder addProgressInterceptor(OkHttpClient.Builder builder) {
        // A null builder is replaced by a fresh one, so callers must use the return value rather
        // than their argument.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        final ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // A zero length would divide by zero, so the log line is skipped; 250 of 1000
                // bytes logs "25% done".
                if (contentLength != 0) {
                    Log.d("progress:", String.format("%d%% done\n", (100 * bytesRead) / contentLength));
                }
                // The dispatcher is read on every step, so setDispatcher affects transfers already
                // under way; with none set, progress is only logged.
                if (dispatcher != null) {
                    // Every update fills its own ProgressUpdate instance before it is
                    // handed on.
                    final ProgressUpdate pendingUpdate = new ProgressUpdate();
                    pendingUpdate.setBytesRead(bytesRead);
                    pendingUpdate.setContentLength(contentLength);
                    pendingUpdate.setDone(done);
                    dispatcher.dispatchUpdate(pendingUpdate);
                }
            }
        };

        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Progress is reported as the caller reads the wrapped body, not while proceed
                // runs.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), listener))
                        .build();
            }
        });
        return builder;

    }

    public static void setDispatcher(ProgressDispatcher dispatcher) {
        ProgressInterceptors.dispatcher = dispatcher;

    }
}
