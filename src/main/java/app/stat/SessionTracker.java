/*
 * Detects app sessions from activity lifecycle callbacks and records begin_session and end_session
 * events through the EventTracker. It counts activities that are started but not stopped. When the
 * count drops to zero, a delayed timeout message is posted; if no activity starts within 30
 * seconds, TimeoutHandler records end_session and forces an upload. A start after 30 seconds or
 * more in the background opens a new session with device, app and network properties, while a
 * quicker return cancels the timeout and keeps the current session.
 */
package app.stat;

import android.content.Context;
import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import app.util.AppInfoUtils;
import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;

import java.util.HashMap;
import java.util.Objects;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * This value is both the background gap that starts a new session and the delay before
     * end_session. For example, with a stop at 0 s, a start at 20 s keeps the session and a start
     * at 45 s begins a new one.
     */
    private static final long TIMEOUT_THRESHOLD_MILLIS = 30 * 1000;
    private static final int  TIMEOUT_MESSAGE          = 110002;

    public StatConfig         config;

    /**
     * Counts activities between onActivityStarted and onActivityStopped. Lifecycle callbacks
     * arrive on the main thread, so the field is updated without locking.
     */
    public int                activeCount;

    /**
     * Stays 0 until the app first goes to the background, so the first start always counts as a
     * new launch.
     */
    public long               lastStopTime             = 0;

    public Handler            timeoutHandler;

    public SessionTracker(StatConfig config) {
        this.config = config;
        this.timeoutHandler = new TimeoutHandler(config);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount += 1;
        // Only the change from 0 to 1 matters. Starting a second activity while one is already
        // started does nothing here.
        if (activeCount == 1) {
            // switch from the background or new launch
            if (System.currentTimeMillis() - lastStopTime >= TIMEOUT_THRESHOLD_MILLIS) {
                // new launch
                if (timeoutHandler.hasMessages(TIMEOUT_MESSAGE)) {
                    // the previous session's end is still pending; end it now, before the new one
                    timeoutHandler.removeMessages(TIMEOUT_MESSAGE);
                    // dispatchMessage runs the timeout logic synchronously on this thread, so
                    // end_session is queued before begin_session. This happens when the timeout is
                    // still pending after 30 s, for example when the main looper has not yet
                    // processed it.
                    timeoutHandler.dispatchMessage(timeoutHandler.obtainMessage(TIMEOUT_MESSAGE));
                }
                EventTracker tracker = config.tracker;
                Objects.requireNonNull(tracker);
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("osVersion", DeviceUtils.getOsVersion());
                properties.put("manufacture", DeviceUtils.getManufacturer());
                properties.put("model", DeviceUtils.getModel());
                properties.put("versionCode", "" + AppInfoUtils.getVersionCode(tracker.config.context));
                properties.put("versionName", AppInfoUtils.getVersionName(tracker.config.context));
                properties.put("carrier", ImageLoader.getCarrier(tracker.config.context));
                properties.put("net", ImageLoader.getNetworkType(tracker.config.context));
                // Width and height come from the default display's size, looked up through the
                // application context. The display is fetched twice, once for each dimension.
                WindowManager windowManager = (WindowManager) tracker.config.context.getSystemService(Context.WINDOW_SERVICE);
                Point size = new Point();
                windowManager.getDefaultDisplay().getSize(size);
                properties.put("screenWidth", size.x);
                WindowManager windowManager1 = (WindowManager) tracker.config.context.getSystemService(Context.WINDOW_SERVICE);
                Point size1 = new Point();
                windowManager1.getDefaultDisplay().getSize(size1);
                properties.put("screenHeight", size1.y);
                properties.put("channel", tracker.storage.getChannel());
                // Coordinates are stored as strings. A missing key defaults to "0", giving 0.0,
                // and a non-numeric value throws NumberFormatException out of the callback.
                properties.put("latitude", Double.parseDouble(tracker.storage.prefs.getString("key_latitude", "0")));
                properties.put("longitude", Double.parseDouble(tracker.storage.prefs.getString("key_longitude", "0")));
                String[] abis = Build.SUPPORTED_ABIS;
                // Uses the first entry of SUPPORTED_ABIS, falling back to Build.CPU_ABI when the
                // array is empty.
                properties.put("cpu", abis.length > 0 ? abis[0] : Build.CPU_ABI);
                // begin_session is tracked before the new Session is registered, so the event does
                // not consume that session.
                tracker.trackEvent("begin_session", properties);
                Session session = new Session();
                synchronized (tracker.sessions) {
                    // The new Session is stored under the key "session" and replaces any earlier
                    // one.
                    tracker.sessions.put("session", session);
                }
                Logger.debug("Tag.AppUpdater", "begin session");
            } else {
                // remove TIMEOUT_MESSAGE if exists
                timeoutHandler.removeMessages(TIMEOUT_MESSAGE);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount -= 1;
        // Only the change from 1 to 0 starts the countdown. lastStopTime feeds the 30 s check in
        // onActivityStarted.
        if (activeCount == 0) {
            // pause to background
            lastStopTime = System.currentTimeMillis();
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MESSAGE, TIMEOUT_THRESHOLD_MILLIS);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Runs on the main looper and acts on TIMEOUT_MESSAGE whether it arrives through the queue or
     * is dispatched directly from onActivityStarted.
     */
    public static class TimeoutHandler extends Handler {
        public StatConfig config;

        public TimeoutHandler(StatConfig config) {
            super(Looper.getMainLooper());
            this.config = config;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Because dispatchMessage is overridden instead of handleMessage, other messages and
            // posted Runnables have no effect on this handler.
            if (msg.what == TIMEOUT_MESSAGE) {
                // no activity came back within the timeout
                config.tracker.trackEvent("end_session", null);
                Logger.debug("Tag.AppUpdater", "end session");
                // Requests an immediate upload instead of waiting for the next scheduled one.
                config.flush();
            }
        }
    }
}
