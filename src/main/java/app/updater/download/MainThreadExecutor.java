/*
 * Executor that hands each task to a Handler bound to the main looper.
 */
package app.updater.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 调用这里的execute方法，任务会放进主线程执行。
 */
public class MainThreadExecutor implements Executor {
    public Handler handler;

    public MainThreadExecutor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        // The task is always enqueued, even from the main thread, so it runs later rather than
        // inline.
        handler.post(command);
    }
}
