/*
 * Callback with bytes so far, total length and whether the transfer is finished.
 */
package app.network.progress;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
