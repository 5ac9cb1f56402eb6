/*
 * Yields the UserAccountApi as a Retrofit-created implementation of the interface, taken from the
 * shared Retrofit that the injected provider returns.
 */
package app.di.module;

import app.net.api.UserAccountApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserAccountApiProvider implements Provider<UserAccountApi> {
    public final ApiConfig config;

    public final Provider<Retrofit> retrofitProvider;

    public UserAccountApiProvider(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserAccountApi get() {
        Retrofit retrofit = retrofitProvider.get();
        // A null config fails here with NullPointerException, after Retrofit has already been
        // obtained from the provider.
        Objects.requireNonNull(config);
        UserAccountApi api = retrofit.create(UserAccountApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
