/*
 * Repeats patch checks with a one-shot wake-up alarm. attach stores the application context once
 * and schedules the first alarm. startHeartbeat registers a broadcast receiver and builds a
 * PendingIntent the first time it runs, then sets the alarm for one interval past the current
 * elapsed time. When the alarm fires, the receiver runs HotFixManager.install and schedules the
 * next alarm. Setting an alarm with the same PendingIntent replaces the pending one, so each call
 * moves the next check out to a full interval later.
 */
package app.update.hotfix.core;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import app.update.hotfix.HotFixManager;
import app.update.hotfix.config.PatchConfig;

public enum PatchHeartbeat {
    INSTANCE;
    private Context context;
    private PendingIntent heartbeatPendingIntent;
    /**
     * Time between patch checks in ms; an hour until the HotFixConfig's
     * patchUpdateCheckHeartbeatInterval sets it (nothing older tells the default).
     */
    private long heartbeatInterval = 60 * 60 * 1000L;

    /**
     * Synchronized so that concurrent attach calls store the context and schedule only once.
     */
    public synchronized void attach(Application application) {
        if (context != null) {
            return;
        }
        context = application.getApplicationContext();
        startHeartbeat();
    }

    public void startHeartbeat() {
        // Before attach there is no context, so the call does nothing.
        if (context == null) {
            return;
        }
        Context context = this.context;
        try {
            // Register the receiver and build the intent only once; later calls reuse them and
            // only reset the alarm.
            if (heartbeatPendingIntent == null) {
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        HotFixManager.INSTANCE.install();
                        startHeartbeat();
                    }
                };
                String action = "com.sf.appupdater.tinkerpatch.model.PatchUpdateBiz";
                context.registerReceiver(broadcastReceiver, new IntentFilter(action));
                heartbeatPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Example: with the default 3,600,000 ms and an elapsed time of 10,000 ms, the alarm
            // fires at 3,610,000 ms, counting deep sleep, and wakes the device.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + heartbeatInterval,
                    heartbeatPendingIntent);
        } catch (Exception e) {
            // Any failure is only printed and no alarm is set, so the checks stop until
            // startHeartbeat is called again.
            e.printStackTrace();
        }
    }

    /**
     * Takes the heartbeat interval of a new HotFixConfig (0, i.e. absent, keeps the current one)
     * and schedules the next check with it.
     */
    public void applyConfig(PatchConfig config) {
        // Values of zero or below are ignored, so the current interval and alarm stay as they are.
        if (config != null && config.heartbeatInterval > 0) {
            heartbeatInterval = config.heartbeatInterval;
            startHeartbeat();
        }
    }
}
