package app.net.config;

/**
 * Network settings object of the DI graph: SettingsProvider makes it and RetrofitProvider fetches
 * it, but nothing reads a value from it.
 */
public class AppSettings {
}
