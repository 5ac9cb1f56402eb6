package app.updater;

import android.content.Context;

import app.log.LogHandler;
import app.log.Logger;
import app.stat.StatConfig;
import app.update.DataReporter;
import app.updater.download.NamedThreadFactory;
import app.updater.download.UpdaterPrefs;

import java.util.concurrent.Executors;

/**
 * For the SDK's tests: sets up what AppUpdater.init sets up past its key check (which the stand-in
 * server always refuses), without a key: the same fields, workers and prefs, through the SDK's own
 * constructors. The key check itself is not touched.
 */
public final class SdkSetup {

    public static AppUpdater behindKeyCheck(Context context) {
        UpdateConfig.Builder builder = new UpdateConfig.Builder();
        // The application context, so the SDK holds no activity.
        builder.context = context.getApplicationContext();
        builder.appCode = "hyb";
        UpdateConfig config = builder.build();
        AppUpdater previous = AppUpdater.instance;
        if (previous != null && previous.processMonitor != null) {
            // The SDK of an earlier test's app stops uploading from its own (now gone) table.
            previous.processMonitor.scheduler.thread.quit();
            // Drops the earlier instance's pending update work as well, so it can't run against
            // this test's app.
            previous.processMonitor.updateScheduler.handler.removeCallbacksAndMessages(null);
        }
        AppUpdater updater = new AppUpdater();
        // Made the shared instance before the workers and tasks below start.
        AppUpdater.instance = updater;
        updater.config = config;
        // Endpoints are set before the reporters that use them are built.
        Endpoints.setEnvironment(config.environment);
        updater.context = config.context;
        updater.appKey = config.appKey;
        updater.appCode = config.appCode;
        updater.debugEnabled = config.verbose;
        app.util.Logger.enabled = updater.debugEnabled;
        updater.executor = Executors.newCachedThreadPool(new NamedThreadFactory("AppUpdater-threadPool"));
        updater.updateChecker = new Logger(updater.context, new LogHandler(null));
        updater.processMonitor = new StatConfig(updater.context);
        // The app hash is computed in the background. Its future is kept for later use.
        updater.hashFuture = updater.getExecutor().submit(new AppHashTask(updater, updater.context));
        updater.infoCollector = new UpdaterPrefs(updater.context);
        updater.registerSignalListener();
        updater.reporter = new DataReporter(updater.context, updater.appKey, updater.appCode);
        // Set last, so initialized is true only once every field is in place.
        updater.initialized = true;
        return updater;
    }
}
