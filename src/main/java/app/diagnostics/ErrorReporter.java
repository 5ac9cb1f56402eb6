package app.diagnostics;

import android.util.Log;

/**
 * ErrorReporter：错误上报器。记录诊断代码自身的异常与线程转储。
 */
public final class ErrorReporter {

    public static ErrorReporter instance = new ErrorReporter();

    public static void report(Throwable e, String className, String methodName) {
        Log.w("ErrorReporter", className + "." + methodName, e);
    }

    public void record(CrashInfo crashInfo, String log, String className, String methodName) {
        Log.w("ErrorReporter", className + "." + methodName + " " + crashInfo + "\n" + log);
    }
}
