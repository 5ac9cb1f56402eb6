/*
 * Builds the OkHttpClient through which RetrofitProvider sends every request, with a header
 * interceptor and an auth interceptor attached.
 */
package app.di.module;

import app.net.interceptor.AuthInterceptor;
import app.net.interceptor.HeaderInterceptor;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider<OkHttpClient> {
    public final ApiConfig config;

    public OkHttpClientProvider(ApiConfig config) {
        this.config = config;
    }

    @Override
    public OkHttpClient get() {
        Objects.requireNonNull(config);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so HeaderInterceptor sees each
        // request before AuthInterceptor does, and sees the response after it.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new AuthInterceptor());
        OkHttpClient client = builder.build();
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
