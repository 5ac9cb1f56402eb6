/*
 * Receives a request's body text on success or its exception on failure.
 */
package app.updater.http;

public interface ResponseListener {

    void onSuccess(String response);

    void onError(Exception e);
}
