/*
 * Returns a UserApi implementation generated by Retrofit from the interface, using the Retrofit
 * that the injected provider supplies.
 */
package app.di.module;

import app.net.api.UserApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiProvider implements Provider<UserApi> {
    public final ApiConfig config;

    public final Provider<Retrofit> retrofitProvider;

    public UserApiProvider(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserApi get() {
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(config);
        UserApi api = retrofit.create(UserApi.class);
        // Guards against a null result with a NullPointerException carrying this message.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
