/*
 * Computes the app hash off the calling thread: AppUpdater.init submits it to its executor, and
 * the version-check request later waits on the resulting future.
 */
package app.updater;

import android.content.Context;

import app.util.AppInfoUtils;

import java.util.concurrent.Callable;

/**
 * 生成AppHash任务
 */

 public class AppHashTask implements Callable {
    public final Context context;

    public AppHashTask(AppUpdater appUpdater, Context mContext) {
        this.context = mContext;
    }

    @Override
    public Object call() throws Exception {
        return AppInfoUtils.getAppHash(this.context);
    }

}
