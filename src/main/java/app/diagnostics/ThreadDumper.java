/*
 * Builds a text dump of every live thread's description and call stack, then hands it to
 * ErrorReporter.record with the given CrashInfo. describeThread produces each thread's header;
 * dumpThreads pairs it with the thread's frames and skips threads with no header or no frames. The
 * results are joined into one string, and nothing is recorded when the dump is empty or no
 * reporter instance exists.
 */
package app.diagnostics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

/**
 * ThreadDumper：线程转储器。
 *
 */
public final class ThreadDumper {

    public static String describeThread(Thread thread) {
        if (null == thread) {
            return null;
        }
        // Fields are joined with " , ", for example "1 , main , <group> , RUNNABLE". The group
        // part is the ThreadGroup's toString, or null once the thread has terminated.
        String name = new StringBuilder()
                .append(thread.getId()).append(" , ")
                .append(thread.getName()).append(" , ")
                .append(thread.getThreadGroup()).append(" , ")
                .append(thread.getState()).toString();
        return name;
    }

    public static final class ThreadSnapshot {
        public String threadInfo;
        public String stackTrace;

        public ThreadSnapshot(String info, String stackTrace) {
            this.threadInfo = info;
            this.stackTrace = stackTrace;
        }
    }

    /**
     * 线程dump
     */
    public final void dumpThreads(CrashInfo crashInfo) {
        Iterator<Thread> iterator = Thread.getAllStackTraces().keySet().iterator();
        ArrayList<ThreadSnapshot> threadSnapshotList = new ArrayList<ThreadSnapshot>();
        while (iterator.hasNext()) {
            Thread thread = iterator.next();
            String threadInfo = describeThread(thread);

            if (TextUtils.isEmpty(threadInfo)) {
                continue;
            }

            String callStackStr = "";
            StackTraceElement[] frames = thread.getStackTrace();

            if (null == frames) {
                callStackStr = "";
            } else {
                StringBuffer stacktrace = new StringBuffer();
                for (StackTraceElement frame : frames) {
                    // Each frame is followed by '#', so two frames give "a#b#". An empty frame
                    // array yields an empty string, and that thread is dropped below.
                    stacktrace.append(frame).append("#");
                }
                callStackStr = stacktrace.toString();
            }
            if (!TextUtils.isEmpty(callStackStr)) {
                threadSnapshotList.add(new ThreadSnapshot(threadInfo, callStackStr));
            }
        }
        StringBuffer threadCollectionLog = new StringBuffer();
        for (ThreadSnapshot threadSnapshot : threadSnapshotList) {
            // Each thread becomes "^header^frames?", and entries are concatenated with no other
            // separator.
            threadCollectionLog.append("^" + threadSnapshot.threadInfo);
            threadCollectionLog.append("^" + threadSnapshot.stackTrace);
            threadCollectionLog.append("?");
        }
        String threadcollectionlog = threadCollectionLog.toString();
        if (TextUtils.isEmpty(threadcollectionlog)) {
            return;
        }
        ExecutorService executorService = ErrorLog.executorSupplier;
        // Failures inside record are swallowed rather than passed back to the caller of
        // dumpThreads.
        try {
            ErrorReporter reporter = ErrorReporter.instance;
            if (reporter != null) {
                reporter.record(crashInfo, threadcollectionlog, "SO_CRASH_CLS_NAME",
                        "SO_CRASH_MHD_NAME");
            }
        } catch (Throwable e) {
        }
    }

}
