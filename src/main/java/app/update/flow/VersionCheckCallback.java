/*
 * Handles the OkHttp result of a version check for the UpdateManager behind handle. A body whose
 * JSON has success set to true goes to parseResponse. A network failure reports
 * NETWORK_CONNECTION_EXCEPTION, and every other outcome reports SERVER_RESPONSE_ERROR, each
 * through errorCallback and the AppUpdater checker log.
 */
package app.update.flow;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.update.error.UpdateError;
import app.update.exception.UpdateException;
import app.updater.AppUpdater;
import app.util.Logger;

/**
 * Process update details delivered by the server
 *
 */
public class VersionCheckCallback implements Callback {
    public final UpdateHandle handle;

    /**
     * The versionChecker argument is not stored; only handle is kept.
     */
    public VersionCheckCallback(UpdateHttpClient versionChecker, UpdateHandle handle) {
        this.handle = handle;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((UpdateManager) handle).errorCallback.onError(new UpdateException(UpdateError.NETWORK_CONNECTION_EXCEPTION));
        AppUpdater.getInstance().getChecker().error("检查升级失败");
        AppUpdater.getInstance().getChecker().error("检测升级异常："+"IOException,"+e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            // The body is read once here and reused, because an OkHttp response body can be
            // consumed only once.
            String updateDetail = response.body().string();
            Logger.debug("Tag.AppUpdater", "version check response=" + updateDetail);
            AppUpdater.getInstance().getChecker().debug("APP升级请求响应："+updateDetail);
            if (!TextUtils.isEmpty(updateDetail)) {
                try {
                    // Non-JSON text, or a missing or non-boolean success field, throws
                    // JSONException, which falls through to the error report below.
                    if (new JSONObject(updateDetail).getBoolean("success")) {
                        ((UpdateManager) handle).parseResponse(updateDetail);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached for a failed status, an empty body, success set to false, or malformed JSON.
        Logger.warn("Tag.AppUpdater", "version check failed");
        ((UpdateManager) handle).errorCallback.onError(new UpdateException(UpdateError.SERVER_RESPONSE_ERROR));
        AppUpdater.getInstance().getChecker().error("检查升级失败");
    }

}
