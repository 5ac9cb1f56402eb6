package app.update.flow;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient used for version checks.
 *
 */
public class UpdateHttpClient implements VersionChecker {
    /**
     * Shared client used for version requests; set once by the constructor.
     */
    public OkHttpClient client;

    public UpdateHttpClient(OkHttpClient client) {
        this.client = client;
    }

}
