/*
 * Holds the base URL that RetrofitProvider passes to Retrofit.Builder.baseUrl.
 */
package app.di.module;

public class ApiConfig {

    public final String baseUrl;

    public ApiConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
