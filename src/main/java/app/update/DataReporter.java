/*
 * Sends a JSON payload to the tag-report endpoint and retries until the server accepts it.
 * ReportTask is a Runnable that posts the payload with the shared HttpClient and stops on a JSON
 * body whose "success" is true. Otherwise it logs, waits 15 seconds and tries again, with no limit
 * on attempts. DataReporter holds the application context, the AppUpdater executor, preferences,
 * the app key and the channel.
 */
package app.update;

import android.content.Context;
import android.text.TextUtils;

import app.updater.AppUpdater;
import app.updater.Endpoints;
import app.updater.download.UpdaterPrefs;
import app.updater.http.HttpClient;
import app.util.ImageLoader;
import app.util.Logger;

import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class DataReporter {
    public Context       context;
    public ExecutorService executor;
    public UpdaterPrefs  storage;
    public String        appKey;
    public String        channel;

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static class ReportTask implements Runnable {

        public Context   context;
        public String    payload;

        public ReportTask(Context context, String payload) {
            this.context = context;
            this.payload = payload;
        }

        @Override
        public void run() {
            // Only the break on success leaves this loop. HTTP errors, empty bodies, "success":
            // false and exceptions all lead to the 15 s wait and another attempt.
            for (; ; ) {
                Logger.debug("Tag.AppUpdater", "data report content=" + payload);
                RequestBody body = RequestBody.create(JSON_TYPE, payload);
                Request.Builder builder = new Request.Builder().url(Endpoints.reportTagPath).post(body);
                ImageLoader.addHeaders(builder);
                Request request = builder.build();
                // Fetched from the shared instance on every attempt. The call blocks, so the task
                // must run on a background thread such as the executor.
                HttpClient httpClient = HttpClient.getInstance(context);
                Call call = httpClient.okHttpClient.newCall(request);
                // The response is closed after every attempt, including the one that breaks on
                // success.
                try (Response response = call.execute()) {
                    if (response.isSuccessful()) {
                        String reportResult = response.body().string();
                        Logger.debug("Tag.AppUpdater", "data report response=" + reportResult);
                        if (!TextUtils.isEmpty(reportResult)) {
                            JSONObject jsonObject = new JSONObject(reportResult);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.warn("Tag.AppUpdater", "data report failed");
                try {
                    // With 15 s between attempts, a server that keeps failing is contacted four
                    // times a minute indefinitely.
                    Thread.sleep(15 * 1000);
                } catch (InterruptedException e) {
                    // An interrupt ends only the current wait. The exception clears the interrupt
                    // flag and the loop carries on.
                    e.printStackTrace();
                }
            }
        }
    }

    public DataReporter(Context context, String appKey, String channel) {
        // Only the application context is kept, so an Activity passed in is not held.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.channel = channel;
        // Requires AppUpdater to already have an instance, since the executor is taken from it.
        this.executor = AppUpdater.getInstance().getExecutor();
        this.storage = new UpdaterPrefs(this.context);
    }
}
