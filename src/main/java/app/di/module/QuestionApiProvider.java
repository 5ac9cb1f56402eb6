/*
 * Produces the QuestionApi as a Retrofit-generated implementation of the interface, built from the
 * shared Retrofit supplied by the injected provider.
 */
package app.di.module;

import app.net.api.QuestionApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuestionApiProvider implements Provider<QuestionApi> {
    public final ApiConfig config;

    public final Provider<Retrofit> retrofitProvider;

    public QuestionApiProvider(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QuestionApi get() {
        Retrofit retrofit = retrofitProvider.get();
        // Checked only after the Retrofit is fetched, so with AppComponentImpl's shared config a
        // null value is caught first by RetrofitProvider's own check.
        Objects.requireNonNull(config);
        QuestionApi api = retrofit.create(QuestionApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
