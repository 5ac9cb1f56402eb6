/*
 * Wraps android.util.Log so that each method writes to logcat only while the static flag is true.
 * The flag defaults to false, so every call does nothing until it is set.
 */
package app.util;

import android.util.Log;

/**
 * The SDK's logcat logger: writes only while enabled is set (AppUpdater sets it from verbose).
 */
public class Logger {
    /**
     * Read on every call, so a change takes effect from the next log line.
     */
    public static boolean enabled;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.e(tag, msg, t);
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.w(tag, msg, t);
        }
    }

    /**
     * Behaves exactly like the three-argument error above.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.e(tag, msg, t);
        }
    }
}
