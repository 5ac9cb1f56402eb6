/*
 * Request body that streams another body through gzip and keeps its content type.
 */
package app.network.gzip;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;

import static okio.Okio.buffer;

public class GzipRequestBody extends RequestBody {
    public final RequestBody body;
    public GzipRequestBody(GzipInterceptor interceptor,RequestBody body) { this.body = body; }
    @Override
    public MediaType contentType() { return body.contentType(); }
    @Override
    public long contentLength() { return -1; // We don't know the compressed length in advance!
    }
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink gzip = buffer(new GzipSink(sink));
        body.writeTo(gzip);
        // Closing the gzip sink writes the gzip trailer and also closes the sink passed in.
        gzip.close();
    }
}
