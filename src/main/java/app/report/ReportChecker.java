package app.report;

import android.content.Context;

import app.updater.Endpoints;
import app.updater.http.HttpClient;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Client of the SDK key check: asks the update service whether the app's key is valid and
 * reports the SDK that asks.
 * <p>
 * Request: POST {host}amp-core/appService/security/appKeyCheck with the JSON body
 * {appId, appCode, appSecret, sdkVersion, sdkName, debug}. The key is valid only when the
 * answer is HTTP 2xx with {"success": true, "obj": {"valid": true, "voucher": "..."}}; any
 * other answer or any failure counts as invalid.
 */
public class ReportChecker {
    public static final String CHECK_PATH = "amp-core/appService/security/appKeyCheck";

    /**
     * The voucher of the last valid answer; null while no key has been found valid.
     */
    private static volatile String voucher;

    /**
     * Blocks until the answer comes (at most 20 s); the request runs on its own thread, so this
     * may be called on the main thread.
     */
    public static boolean checkAndReport(Context context, boolean debug, String appCode, String appSecret,
                                         String sdkVersion, String sdkName) {
        voucher = null;
        try {
            JSONObject data = new JSONObject()
                    .put("appId", context.getPackageName())
                    .put("appCode", appCode)
                    .put("appSecret", appSecret)
                    .put("sdkVersion", sdkVersion)
                    .put("sdkName", sdkName)
                    .put("debug", debug);
            Request.Builder builder = new Request.Builder()
                    .url(Endpoints.hostOf(Endpoints.environment) + CHECK_PATH)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()));
            final Request request = builder.build();
            final HttpClient client = HttpClient.getInstance(context);
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    try (Response response = client.okHttpClient.newCall(request).execute()) {
                        return response.isSuccessful() ? response.body().string() : null;
                    }
                }
            });
            new Thread(task, "ReportChecker").start();
            String answer = task.get(20, TimeUnit.SECONDS);
            if (answer == null) {
                return false;
            }
            JSONObject result = new JSONObject(answer);
            JSONObject obj = result.optJSONObject("obj");
            if (!result.optBoolean("success") || obj == null || !obj.optBoolean("valid")) {
                return false;
            }
            voucher = obj.optString("voucher", null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The download voucher from the last valid key check, or null when no key was found valid.
     */
    public static String generateVoucher() {
        return voucher;
    }
}
