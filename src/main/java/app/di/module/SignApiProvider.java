/*
 * Obtains the SignApi by having the provided Retrofit generate an implementation of the interface,
 * then refuses to return a null result.
 */
package app.di.module;

import app.net.api.SignApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignApiProvider implements Provider<SignApi> {
    public final ApiConfig config;

    public final Provider<Retrofit> retrofitProvider;

    public SignApiProvider(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SignApi get() {
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(config);
        // Retrofit.create throws IllegalArgumentException if SignApi is not an interface.
        SignApi api = retrofit.create(SignApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
