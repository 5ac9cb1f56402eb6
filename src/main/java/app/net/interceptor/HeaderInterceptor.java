/*
 * Adds an api_version header to every outgoing request before passing it on. addHeader appends, so
 * any existing api_version value stays alongside the new one.
 */
package app.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request()
                .newBuilder()
                .addHeader("api_version", "1.1.0")
                .build();
        return chain.proceed(request);
    }

}
