/*
 * Every 55 minutes, on the main thread, records an update_session event carrying the app version
 * and registers a fresh Session under "session". StatConfig posts the first message and each run
 * posts the next, so the cycle continues for the life of the process.
 */
package app.stat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.AppInfoUtils;
import app.util.Logger;

import java.util.HashMap;
import java.util.Objects;

public class UpdateScheduler {

    static final int UPDATE_DATA = 110001;

    public Handler  handler;
    public StatConfig config;

    public UpdateScheduler(StatConfig config) {
        this.config = config;

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == UPDATE_DATA) {
                    // trackEvent only builds the JSON here. The database write is handed to the
                    // tracker's executor, so the main thread does no storage work.
                    EventTracker tracker = config.tracker;
                    Objects.requireNonNull(tracker);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("versionCode", "" + AppInfoUtils.getVersionCode(tracker.config.context));
                    properties.put("versionName", AppInfoUtils.getVersionName(tracker.config.context));
                    tracker.trackEvent("update_session", properties);
                    Logger.debug("Tag.AppUpdater", "update session");
                    Session session = new Session();
                    synchronized (tracker.sessions) {
                        // Replaces any Session that SessionTracker stored under the same key.
                        tracker.sessions.put("session", session);
                    }

                    // The guard keeps a single pending message, even if one was already posted.
                    if (!handler.hasMessages(UPDATE_DATA)) {
                        handler.sendEmptyMessageDelayed(UPDATE_DATA, 55 * 60000);
                    }
                }
            }
        };
    }
}
