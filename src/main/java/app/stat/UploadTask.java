/*
 * Uploads queued statistics events in one batch per run. run() stops at once if there is no
 * network. Otherwise, under a class-wide lock, it fetches a batch, builds a JSON payload with
 * buildPayload and sends it through the configured reporter. Rows are deleted only after a
 * successful send, or when the batch cannot be built. A failed send waits ten seconds and retries,
 * up to five attempts, and a success may add the batch's begin_session events to a stored counter.
 */
package app.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.updater.AppUpdater;
import app.update.upload.event.UploadEvent;
import app.util.DeviceId;
import app.util.ImageLoader;
import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTask implements Runnable {

    public StatConfig updater;

    public UploadTask(StatConfig updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        Logger.debug("Tag.AppUpdater", "upload task run, " +
            "thread name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId());
        if (!ImageLoader.isNetworkAvailable(updater.context)) {
            Logger.warn("Tag.AppUpdater", "网络不可用");
            return;
        }
        // Locking on the class rather than the instance keeps separate UploadTask objects from
        // fetching and sending the same rows at the same time.
        synchronized (UploadTask.class) {
            EventDatabase database = updater.database;
            UploadSink<String> reporter = updater.reporter;
            List<UploadEvent> events;
            int failedCount = 0;
            // The post-increment allows five passes, with failedCount 0 to 4 when the check
            // succeeds; the loop also ends on an empty batch, a JSON error or a successful send.
            while (failedCount++ < 5) {
                events = database.queryEvents(50);
                if (events.size() == 0) {
                    Logger.debug("Tag.AppUpdater", "没有数据要上传");
                    return;
                }
                String data;
                try {
                    data = buildPayload(events);
                } catch (JSONException e) {
                    if (Logger.enabled) {
                        Log.d("Tag.AppUpdater", "上传数据格式错误", e);
                    }
                    // Rows that cannot be built into JSON are removed rather than kept for another
                    // attempt, and the run ends.
                    database.deleteEvents(events);
                    return;
                }
                // The reporter must be an HttpReporter, as it is cast here; a false result keeps
                // the rows so the next pass fetches and tries them again.
                if (((HttpReporter) reporter).send(data)) {
                    database.deleteEvents(events);      //删除上传完成的数据, 否则不删除, 以便下次继续上传
                    if (AppUpdater.getInstance().config.recordSessionCount) {
                        recordBeginSessions(events);
                    }
                    Logger.debug("Tag.AppUpdater", "剩余数据条数：" + database.helper.countStatement.simpleQueryForLong());
                    break;
                }
                try {
                    // An interrupt during the wait is only printed, the interrupt flag is cleared
                    // by the exception, and the loop continues.
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Events with null or empty content are skipped, and every other content must parse as a JSON
     * object or the whole batch fails. Example: three events, one with empty content, give an
     * events array of two.
     */
    public final String buildPayload(List<UploadEvent> events) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONArray array = new JSONArray();
        for (UploadEvent event : events) {
            if (Logger.enabled && ("report_exception".equals(event.type) || "report_block".equals(event.type))) {
                Logger.error("fan-test", "上报type=" + event.type + "; content=" + event.content);
            }
            String value = event.content;
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            JSONObject jsonObjectEvent = new JSONObject(value);
            array.put(jsonObjectEvent);
        }
        payload.put("appCode", AppUpdater.getInstance().appCode);
        payload.put("appKey", AppUpdater.getInstance().appKey);
        payload.put("deviceId", DeviceId.getDeviceId(updater.context));
        payload.put("os", 0);
        payload.put("events", array);
        return payload.toString();
    }

    /**
     * Writes only when the count is above zero. Example: a stored value of 3 and two begin_session
     * events give 5; apply() saves in the background.
     */
    public final void recordBeginSessions(List<UploadEvent> events) {
        int beginSessionCount = 0;
        for (UploadEvent event: events) {
            if ("begin_session".equals(event.type)) {
                beginSessionCount++;
            }
        }

        if (beginSessionCount > 0) {
            SharedPreferences prefs = updater.context.getSharedPreferences("demo", Context.MODE_PRIVATE);
            int saved = prefs.getInt("begin_session_count", 0);
            prefs.edit().putInt("begin_session_count", saved + beginSessionCount).apply();
        }
    }

}
