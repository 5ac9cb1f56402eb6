/*
 * Runs UploadTask periodically on a dedicated background HandlerThread. Because there is one
 * thread, its uploads run one after another and stay off the main thread.
 */
package app.stat;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

public class StatScheduler {
    static final int    UPLOAD_DATA = 110003;

    public Handler      handler;

    public UploadTask   uploadTask;
    public HandlerThread thread;

    public StatScheduler(StatConfig config) {
        uploadTask = new UploadTask(config);
        thread = new HandlerThread("StatService-Scheduler-thread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == UPLOAD_DATA) {
                    // Runs synchronously on the scheduler thread, and the next run is scheduled
                    // only after it returns.
                    uploadTask.run();
                    // schedule next
                    if (!handler.hasMessages(UPLOAD_DATA)) {
                        // Skipped if flush has already queued a message, so only one upload is
                        // ever pending. The 90 s gap is measured from the end of the previous run.
                        handler.sendEmptyMessageDelayed(UPLOAD_DATA, 90000);
                    }
                }
            }
        };
    }
}
