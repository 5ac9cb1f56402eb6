/*
 * Returns a new AppSettings on each call and throws NullPointerException if config is null;
 * RetrofitProvider requests its value from here.
 */
package app.di.module;

import app.net.config.AppSettings;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<AppSettings> {
    public final ApiConfig config;

    public SettingsProvider(ApiConfig config) {
        this.config = config;
    }

    @Override
    public AppSettings get() {
        Objects.requireNonNull(config);
        return new AppSettings();
    }
}
