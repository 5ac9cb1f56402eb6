/*
 * Error callback that first frees the shared alarm wake lock and then delivers the error on the
 * main thread, posting it when called from another thread. The wake lock is a static field that
 * other listeners also release, so it is cleared after release to keep it from being released a
 * second time.
 */
package app.updater.download;

import android.os.PowerManager;

import app.update.exception.UpdateException;
import app.util.ImageLoader;
import com.sf.appupdater.AlarmReceiver;

import java.util.concurrent.Executor;

/**
 * Error回调到主线程的对象。
 */
public class MainThreadErrorCallback implements ErrorCallback {
    public Executor mainExecutor;
    public ErrorCallback delegate;

    /**
     * delegate is set to the supplied callback, so onError releases the wake lock and then
     * forwards the error to it.
     */
    public MainThreadErrorCallback(ErrorCallback callback) {
        this.mainExecutor = new MainThreadExecutor();
        this.delegate = callback;
    }

    @Override
    public void onError(final UpdateException exception) {
        PowerManager.WakeLock wakeLock = AlarmReceiver.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
            AlarmReceiver.wakeLock = null;
        }
        // With no delegate, releasing the wake lock is the only effect.
        if (delegate == null) {
            return;
        }
        if (ImageLoader.isMainThread()) {
            delegate.onError(exception);
        } else {
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onError(exception);
                }
            });
        }
    }

}
