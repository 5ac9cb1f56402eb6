/*
 * OkHttp interceptor that gzips each request body before it is sent, while requests with no body
 * or with a Content-Encoding header already set pass through unchanged. Otherwise the body is
 * compressed once into a buffer and replaced by an UploadRequestBody that replays those bytes with
 * a known length, keeping the original method.
 */
package app.network.gzip;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class GzipInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }
        Request compressedRequest = request.newBuilder()
                .header("Content-Encoding", "gzip")
                .build();
        String method = compressedRequest.method();
        RequestBody requestBody = compressedRequest.body();
        GzipRequestBody gzipRequestBody = new GzipRequestBody(this,requestBody);
        Buffer buffer = new Buffer();
        // Compressing up front lets the new body report an exact content length instead of -1.
        gzipRequestBody.writeTo(buffer);
        UploadRequestBody uploadRequestBody =new UploadRequestBody(this,gzipRequestBody,buffer);
        compressedRequest = compressedRequest.newBuilder().method(method,uploadRequestBody).build();
        return chain.proceed(compressedRequest);
    }
}
