/*
 * Turns a named event and optional properties into a JSON record and queues its storage on a
 * background writer. The JSON and the UploadEvent are built on the calling thread. EventWriter
 * then does the database insert on a single-thread executor shared through StatConfig's
 * ExecutorHolder, so writes run one at a time in submission order. The sessions map lets other
 * classes register a Session under a name.
 */
package app.stat;

import android.util.ArrayMap;

import app.update.upload.event.UploadEvent;
import app.updater.download.NamedThreadFactory;
import app.updater.download.UpdaterPrefs;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    public StatConfig config;

    public Map<String, Session> sessions;

    public UpdaterPrefs storage;

    public EventTracker(StatConfig config) {
        this.config = config;
        this.storage = new UpdaterPrefs(config.context);
        this.sessions = new ArrayMap<>();
    }

    /**
     * Removes any Session registered under name, so each registration is consumed by at most one
     * event of that name.
     */
    public void trackEvent(String name, Map<String, Object> properties) {
        Session session;
        synchronized (this) {
            session = sessions.remove(name);
        }
        if (session != null) {
            long duration = session.unit.convert(System.currentTimeMillis() - session.startTime, TimeUnit.MILLISECONDS);
        }

        long timestamp = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // The record has the shape {"time": ms, "duration": 0, "event": name, "properties":
            // {...}}, and "properties" is left out when properties is null.
            object.put("time", timestamp);
            object.put("duration", 0L);
            object.put("event", name);
            if (properties != null) {
                object.put("properties", new JSONObject(properties));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UploadEvent evnet = new UploadEvent(name, object.toString(), System.currentTimeMillis());
        EventWriter writer = new EventWriter(config, evnet);
        ExecutorHolder holder = config.executorHolder;
        ExecutorService executor;
        // Lazy creation under the holder's lock gives one executor per ExecutorHolder, even when
        // several threads track events at once.
        synchronized (holder) {
            if (holder.executor == null) {
                holder.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("StatService-IO"));
            }
            executor = holder.executor;
        }
        executor.execute(writer);
    }
}
