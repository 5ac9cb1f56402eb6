/*
 * Creates and wires the statistics components around the application context. These are the event
 * tracker, the writer executor holder, the event database, the HTTP reporter, the upload and
 * update-session schedulers, and the session tracker. The constructor starts the periodic jobs and
 * registers lifecycle callbacks, so tracking begins as soon as a StatConfig exists. Each instance
 * starts its own scheduler thread, handlers and callbacks.
 */
package app.stat;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import app.updater.http.HttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class StatConfig {
    public Context       context;
    public EventTracker  tracker;
    public ExecutorHolder executorHolder;
    public EventDatabase database;
    public UploadSink<String> reporter;
    public StatScheduler scheduler;
    public SessionTracker sessionTracker;
    public UpdateScheduler updateScheduler;

    public StatConfig(Context context) {
        new SparseArray<>(2);

        // context must be assigned first, because EventTracker's constructor reads config.context.
        // The Application cast below also relies on this being the application context.
        this.context = context.getApplicationContext();
        this.tracker = new EventTracker(this);
        this.executorHolder = new ExecutorHolder();
        this.database = new EventDatabase(this.context);
        OkHttpClient client = HttpClient.getInstance(this.context).okHttpClient;
        // newBuilder keeps the base client's connection pool and dispatcher and overrides only the
        // timeouts: 30 s to connect and to read, and 60 s to write.
        client = client.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        this.reporter = new HttpReporter(client);

        this.scheduler = new StatScheduler(this);
        if (!scheduler.handler.hasMessages(StatScheduler.UPLOAD_DATA)) {
            // The first upload runs 10 s after construction. Later runs are scheduled by
            // StatScheduler itself.
            scheduler.handler.sendEmptyMessageDelayed(StatScheduler.UPLOAD_DATA, 10000);
        }

        this.updateScheduler = new UpdateScheduler(this);
        if (!this.updateScheduler.handler.hasMessages(UpdateScheduler.UPDATE_DATA)) {
            // The first update_session fires 55 minutes (3,300,000 ms) after construction.
            this.updateScheduler.handler.sendEmptyMessageDelayed(UpdateScheduler.UPDATE_DATA, 55 * 60000);
        }

        this.sessionTracker = new SessionTracker(this);
        ((Application) this.context).registerActivityLifecycleCallbacks(this.sessionTracker);
    }

    /**
     * Replaces any pending delayed upload with one that runs as soon as the scheduler thread is
     * free, so uploads are not doubled. The handler then schedules the next upload 90 s after that
     * run.
     */
    public StatConfig flush() {
        if (scheduler.handler.hasMessages(StatScheduler.UPLOAD_DATA)) {
            scheduler.handler.removeMessages(StatScheduler.UPLOAD_DATA);
        }
        scheduler.handler.sendEmptyMessage(StatScheduler.UPLOAD_DATA);
        return this;
    }
}
