/*
 * Wraps a response body so that reading it reports download progress; source() wraps the
 * delegate's source in a counting source that calls the listener after every read.
 */
package app.network.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;

    private final ProgressListener listener;

    private BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        body = responseBody;
        listener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapper is built once and cached, so all readers share one counter and the count
        // never restarts mid-body.
        if (this.source == null) {
            this.source = Okio.buffer(wrapSource(body.source()));
        }

        return source;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long end = super.read(sink, byteCount);
                // End of stream (-1) adds nothing but is the only read reported as done; 1000
                // bytes read as 600, then 400, then -1 report (600, 1000, false), (1000, 1000,
                // false) and (1000, 1000, true).
                bytesRead += end != -1 ? end : 0;
                listener.onProgress(bytesRead, body.contentLength(), end == -1);
                return end;
            }
        };
    }
}
