/*
 * Mutable holder for a byte count, a total length and a completion flag, written through setters
 * and read through getters with no checks between the values. Until set, the numbers stay 0 and
 * the flag false.
 */
package app.network.progress;

/**
 * One progress report handed from the network thread to a ProgressDispatcher.
 */
public class ProgressUpdate {
    private long bytesRead;
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
