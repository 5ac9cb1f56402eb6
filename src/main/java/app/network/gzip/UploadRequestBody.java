package app.network.gzip;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * Request body whose bytes were fully produced before sending, so the exact length can be reported
 * instead of streaming with an unknown size.
 */
public class UploadRequestBody extends RequestBody {
    public final RequestBody body;
    public final Buffer buffer;
    public UploadRequestBody(GzipInterceptor interceptor,RequestBody body, Buffer buffer) {
        this.body = body;
        this.buffer = buffer;
    }
    @Override
    public long contentLength() {
        Log.d("Okhttp","upload length="+buffer.size());
        // Size of the buffered bytes; writeTo leaves the buffer intact, so this stays the same.
        return buffer.size();
    }
    @Override
    public MediaType contentType() {
        return body.contentType();
    }
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes a copy of the buffered bytes without draining the buffer, so a retry or second
        // write sends the same body.
        sink.write(buffer.snapshot());
    }
}
