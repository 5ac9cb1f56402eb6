/*
 * Thread factory that gives pool threads the name prefix plus a counter, non-daemon status and
 * background priority.
 */
package app.updater.download;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 为线程池创建的线程提供自定义名称的工厂。
 */
public class NamedThreadFactory implements ThreadFactory {
    public AtomicInteger threadCount = new AtomicInteger(1);
    public String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement keeps names unique under concurrent calls, so prefix "worker" yields
        // worker-1, then worker-2, and so on.
        Thread priorityThread = new PriorityThread(r, namePrefix + "-" + threadCount.getAndIncrement());
        priorityThread.setDaemon(false);
        return priorityThread;
    }

    public static class PriorityThread extends Thread {
        public PriorityThread(Runnable runnable, String name) {
            super(runnable, name);
        }

        @Override
        public void run() {
            // Set inside run because this call changes the priority of the calling thread, which
            // is the new thread only once it is running.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }
}
