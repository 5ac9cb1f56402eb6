/*
 * Assembles the Retrofit instance used by every API provider. It pulls Gson, OkHttpClient and
 * AppSettings from their providers, then builds Retrofit with a Gson converter, an RxJava 3 call
 * adapter, the configured base URL and the client.
 */
package app.di.module;

import app.net.config.AppSettings;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider<Retrofit> {
    public final ApiConfig config;

    public final Provider<Gson> gsonProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<AppSettings> settingsProvider;

    public RetrofitProvider(ApiConfig config, Provider<Gson> gsonProvider,
                            Provider<OkHttpClient> okHttpClientProvider, Provider<AppSettings> settingsProvider) {
        this.config = config;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Retrofit get() {
        Gson gson = gsonProvider.get();
        OkHttpClient client = okHttpClientProvider.get();
        // the settings are created here but not used to build the client
        AppSettings settings = settingsProvider.get();
        Objects.requireNonNull(config);
        // baseUrl throws NullPointerException on a null URL, and IllegalArgumentException if the
        // URL cannot be parsed or its path does not end in a slash. For example, a base ending in
        // /api is rejected, while one ending in /api/ is accepted.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(config.baseUrl).client(client).build();
        Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
