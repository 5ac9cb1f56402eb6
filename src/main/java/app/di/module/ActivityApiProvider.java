/*
 * Supplies the ActivityApi by asking Retrofit to create an implementation of that interface, using
 * the Retrofit from the injected provider.
 */
package app.di.module;

import app.net.api.ActivityApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityApiProvider implements Provider<ActivityApi> {
    public final ApiConfig config;

    public final Provider<Retrofit> retrofitProvider;

    public ActivityApiProvider(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ActivityApi get() {
        Retrofit retrofit = retrofitProvider.get();
        // Throws NullPointerException when config is null, but only after the Retrofit has already
        // been fetched.
        Objects.requireNonNull(config);
        ActivityApi api = retrofit.create(ActivityApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
