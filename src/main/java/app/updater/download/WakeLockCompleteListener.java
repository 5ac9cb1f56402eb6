/*
 * Releases and clears the shared alarm wake lock when a task ends, whatever its result, and does
 * nothing if no lock is held.
 */
package app.updater.download;

import android.os.PowerManager;

import com.sf.appupdater.AlarmReceiver;

/**
 * WakeLock锁完成监听器。
 */
public class WakeLockCompleteListener implements CompleteListener {

    public WakeLockCompleteListener(CompleteListener listener) {

    }

    @Override
    public void onComplete() {
        PowerManager.WakeLock wakeLock = AlarmReceiver.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
            AlarmReceiver.wakeLock = null;
        }
    }
}
