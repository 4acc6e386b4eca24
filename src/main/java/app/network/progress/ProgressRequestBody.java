/*
 * Wraps a request body so that writing it reports upload progress. writeTo routes the delegate's
 * output through a counting sink that calls the listener after each chunk.
 */
package app.network.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;

    private final ProgressListener listener;

    private BufferedSink sink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        body = requestBody;
        listener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each write gets a counting wrapper around the sink it is given.
        this.sink = Okio.buffer(wrapSink(sink));
        body.writeTo(this.sink);
        // The flush pushes bytes still held in the buffer through the counting sink, so the last
        // chunk is reported before writeTo returns.
        this.sink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write and cached; while it is 0, it is
                // fetched again on every write.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                // done is true only when the running count equals the length; a 1000-byte body
                // written as 600 then 400 reports (600, 1000, false) and then (1000, 1000, true).
                listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }
}
