/*
 * Creates a Gson with GsonBuilder's default settings, which RetrofitProvider uses for JSON
 * conversion; throws NullPointerException if config is null.
 */
package app.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import javax.inject.Provider;

public final class GsonProvider implements Provider<Gson> {
    public final ApiConfig config;

    public GsonProvider(ApiConfig config) {
        this.config = config;
    }

    @Override
    public Gson get() {
        Objects.requireNonNull(config);
        return new GsonBuilder().create();
    }
}
