/*
 * Builds LogInfo records and hands them to a LogHandler chain. Each of debug, warn and error
 * creates its record through createLog. That method stamps the time, app, OS and device details
 * and finds the calling code on the current thread's stack. The record is then delivered starting
 * at the handler linked after the head one. With no head handler, nothing is created or delivered.
 */
package app.log;

import android.content.Context;
import android.text.TextUtils;

import app.updater.AppUpdater;
import app.util.AppInfoUtils;
import app.util.DeviceId;
import app.util.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Logger {
    public static final String TAG = "b";
    public LogHandler          handler;
    public Context             context;

    public Logger(Context context, LogHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Returns TAG for any argument, because the emptiness test is made on null rather than on tag,
     * so the else branch is never reached.
     */
    public static String tagOf(String tag) {
        if (TextUtils.isEmpty(null)) {
            return TAG;
        } else {
            return null;
        }
    }

    /**
     * Runs on the calling thread. The stack walk below depends on createLog being called directly
     * from debug, warn or error, so that the caller sits exactly two frames past it.
     */
    public final LogInfo createLog(String tag, String level, String msg) {
        LogInfo info = new LogInfo(tag, level, msg);
        info.time = System.currentTimeMillis();
        // Uses the default locale and time zone. A fresh formatter is made on each call, so
        // concurrent loggers never share one.
        info.timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(info.time));
        info.sdkVersion = "1.2.8";
        info.appVersion = AppInfoUtils.getVersionName(context);
        info.osVersion = DeviceUtils.getOsVersion();
        info.model = DeviceUtils.getModel();
        info.deviceId = DeviceId.getDeviceId(context);
        // Throws NullPointerException when AppUpdater has no instance, so logging fails before any
        // handler is reached. If it passes, identity is set to null, replacing the constructor's
        // empty string.
        Objects.requireNonNull(AppUpdater.getInstance());
        info.identity = null;

        // the caller of debug/warn/error sits two frames after the first Logger frame
        StackTraceElement te = null;
        StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        if (stes != null) {
            int length = stes.length;
            // The first Logger frame from the top is createLog itself. For example, with createLog
            // at index 2, index 3 is debug and index 4 is the code that called debug.
            for (int i = 0; i < length; i++) {
                StackTraceElement ste = stes[i];
                if (ste.getClassName().equals(Logger.class.getName())) {
                    // If the stack is shorter than i + 2, te stays null and the location fields
                    // keep their defaults.
                    int j = i + 2;
                    if (j < length) {
                        te = stes[j];
                    }
                    break;
                }
            }
        }

        if (te != null) {
            // getFileName may return null and getLineNumber may be negative when the frame has no
            // debug info.
            info.fileName = te.getFileName();
            info.className = te.getClassName();
            info.methodName = te.getMethodName();
            info.lineNumber = te.getLineNumber();
        }
        return info;
    }

    public void debug(String msg) {
        if (handler == null) {
            return;
        }
        LogInfo logInfo = createLog(tagOf(null), "DEBUG", msg);
        // Delivery begins at handler.next, so these methods never invoke the head handler's own
        // handle. A chain of a single handler receives nothing, even though the LogInfo has
        // already been built.
        if (handler.next == null) {
            return;
        }
        handler.next.handle(logInfo);
    }

    public void warn(String msg) {
        if (handler == null) {
            return;
        }
        LogInfo logInfo = createLog(tagOf(null), "WARN", msg);
        if (handler.next == null) {
            return;
        }
        handler.next.handle(logInfo);
    }

    public void error(String msg) {
        if (handler == null) {
            return;
        }
        LogInfo logInfo = createLog(tagOf(null), "ERROR", msg);
        if (handler.next == null) {
            return;
        }
        handler.next.handle(logInfo);
    }
}
