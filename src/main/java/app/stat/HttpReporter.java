/*
 * Uploads a JSON string to the event-report endpoint with a blocking OkHttp call and reports
 * whether the server accepted it. send returns true only for an HTTP success whose body parses as
 * JSON with "success" true. Every other outcome is logged and returns false. Because the call is
 * synchronous, it must run off the Android main thread.
 */
package app.stat;

import android.text.TextUtils;

import app.updater.Endpoints;
import app.util.ImageLoader;
import app.util.Logger;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpReporter implements UploadSink<String> {
    public OkHttpClient client;

    public HttpReporter(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public boolean send(String data) {
        final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        // Empty or null data returns false at once, and no request is made.
        if (!TextUtils.isEmpty(data)) {
            Logger.debug("Tag.AppUpdater", "【数据上报】 data=" + data);
            RequestBody body = RequestBody.create(JSON_TYPE, data);
            Request.Builder builder = new Request.Builder().url(Endpoints.reportEventPath).post(body);
            // The shared request headers are added before the request is built.
            ImageLoader.addHeaders(builder);
            Request request = builder.build();

            // data report
            Call call = client.newCall(request);
            // try-with-resources closes the response, releasing the connection, on every return
            // path.
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    Logger.error("Tag.AppUpdater", "【数据上报】 数据上报失败, http status code=" + response.code());
                    return false;
                }

                // check server returned body
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    Logger.error("Tag.AppUpdater", "【数据上报】 数据上报失败, 响应数据为空");
                    return false;
                }

                // success
                boolean success = new JSONObject(result).getBoolean("success");
                if (success) {
                    Logger.debug("Tag.AppUpdater", "【数据上报】 数据上报成功");
                    return true;
                }
            } catch (Exception e) {
                // Network and parsing failures are logged together with the data. The general
                // failure line below is then logged as well.
                Logger.errorWithThrowable("Tag.AppUpdater", "【数据上报】 数据上报失败, data" + data, e);
            }

            Logger.error("Tag.AppUpdater", "【数据上报】 数据上报失败");
        }
        return false;
    }
}
