/*
 * Adapts an OkHttp Callback to a ResponseListener and posts every outcome to the main-looper
 * Handler of the given HttpClient.
 */
package app.updater.http;

import java.io.IOException;

import app.common.text.util.StringUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpCallback implements Callback {

    public final HttpClient client;
    public final ResponseListener listener;

    public HttpCallback(HttpClient client, ResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Non-2xx codes become an Exception whose message carries the status code, so only
        // successful bodies reach onSuccess.
        if (response.isSuccessful()) {
            // The body is read here, on OkHttp's callback thread and before posting, so the main
            // thread receives only the finished string.
            final String content = response.body().string();
            client.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(content);
                }
            });
        } else {
            client.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new Exception(StringUtils.createBuilder("http状态码错误，code=")
                            .append(response.code()).toString()));
                }
            });
        }
    }
}
