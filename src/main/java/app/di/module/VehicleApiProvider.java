/*
 * Provides the VehicleApi by letting the shared Retrofit from the injected provider create an
 * implementation of that interface.
 */
package app.di.module;

import app.net.api.VehicleApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VehicleApiProvider implements Provider<VehicleApi> {
    public final ApiConfig config;

    public final Provider<Retrofit> retrofitProvider;

    public VehicleApiProvider(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VehicleApi get() {
        Retrofit retrofit = retrofitProvider.get();
        // Throws NullPointerException on a null config, checked only after the Retrofit has been
        // fetched from its provider.
        Objects.requireNonNull(config);
        VehicleApi api = retrofit.create(VehicleApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
