/*
 * Provides one lazily created, process-wide OkHttpClient with 20-second connect, read and write
 * timeouts. It also holds a Handler on the main looper that HttpCallback uses to deliver results.
 */
package app.updater.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.updater.AppUpdater;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClient {
    public volatile static HttpClient instance;
    public OkHttpClient okHttpClient;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Uses double-checked locking on the volatile field: the context of the first call builds the
     * instance, and contexts passed later are ignored.
     */
    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(context);
                }
            }
        }
        return instance;
    }

    public HttpClient(Context context) {
        final Context appContext = context.getApplicationContext();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS);

        // When debugging is enabled, Stetho's network interceptor is added only if its class can
        // be loaded. It is found by reflection, so nothing fails when Stetho is absent, and any
        // failure to create it just leaves it out.
        if (AppUpdater.getInstance().debugEnabled) {
            boolean isDebugMode = true;
            try {
                Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            } catch (Throwable e) {
                isDebugMode = false;
            }

            if (isDebugMode) {
                try {
                    builder.addNetworkInterceptor((Interceptor) Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor").newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        okHttpClient = builder.build();
    }
}
