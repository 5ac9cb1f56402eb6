/*
 * Handles an alarm broadcast by running an app update check in download-only mode. If the
 * AppUpdater singleton is not yet initialized, it first builds a config from the intent's appKey,
 * appCode and env extras and calls init. It then takes a partial wake lock for up to three minutes
 * and starts the check.
 */
package com.sf.appupdater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import app.updater.AppUpdater;
import app.updater.Endpoints.LegacyEnvironment;
import app.updater.Environment;
import app.updater.UpdateConfig;
import app.update.flow.DirectUpdateHandler;
import app.update.flow.NoopDownloadListener;
import app.update.flow.UpdateManager;
import app.util.ImageLoader;
import app.util.Logger;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Holds the most recent wake lock taken in onReceive; each broadcast replaces it with a new
     * lock object.
     */
    public static PowerManager.WakeLock wakeLock;
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("Tag.AppUpdater", "AlarmReceiver onReceive");

        // Whenever ImageLoader.shouldProceed returns false, the broadcast ends here with no init
        // and no update check.
        if (!ImageLoader.shouldProceed(context)) {
            return;
        }

        // Setup from extras happens only when the singleton is not yet initialized. If any of the
        // three extras is null or empty, a warning is logged and the method returns without
        // checking for updates.
        if (!AppUpdater.getInstance().initialized) {
            String appkey = intent.getStringExtra("appKey");
            String appCode = intent.getStringExtra("appCode");
            String env = intent.getStringExtra("env");

            if (TextUtils.isEmpty(appkey) ||
                TextUtils.isEmpty(appCode) ||
                TextUtils.isEmpty(env)) {
                Logger.warn("Tag.AppUpdater", "无法在AlarmReceiver中初始化SDK");
                return;
            }

            AppUpdater appUpdater = AppUpdater.getInstance();
            // The env extra is resolved to a LegacyEnvironment, and then to the Environment with
            // the same constant name, so every value sent here needs a counterpart by that name in
            // both types.
            LegacyEnvironment legacyEnvironment = LegacyEnvironment.valueOf(env);
            // 用 Intent 中的参数初始化 SDK
            synchronized (appUpdater) {
                UpdateConfig.Builder configBuilder = new UpdateConfig.Builder();
                if (context == null) {
                    throw new IllegalArgumentException("context不能为null");
                }
                configBuilder.context = context.getApplicationContext();
                if (TextUtils.isEmpty(appkey)) {
                    throw new IllegalArgumentException("appKey不能为空");
                }
                configBuilder.appKey = appkey;
                if (TextUtils.isEmpty(appCode)) {
                    throw new IllegalArgumentException("appCode不能为空");
                }
                configBuilder.appCode = appCode;
                Environment environment = Environment.valueOf(legacyEnvironment.name());
                if (environment == null) {
                    throw new IllegalArgumentException("env不能为null");
                }
                configBuilder.environment = environment;
                appUpdater.init(configBuilder.build());
            }
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(
            Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "AlarmReceiver-WakeLock");
            // The lock is not reference-counted, so one release frees it however many times it was
            // acquired. The 180000 ms timeout lets it lapse by itself after three minutes.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(180000);
        }

        UpdateManager.UpdateBuilder builder = AppUpdater.getInstance().buildUpdateRequest(context);
        // A builder not already in download-only mode gets the direct prompter, a no-op listener
        // if none is set, and autoInstall off, and is then switched to download-only. A builder
        // already in that mode is used unchanged.
        if(!builder.onlyDownload) {
            // 仅下载模式，不自动安装
            builder.setPrompter(new DirectUpdateHandler());
            if (builder.listener == null) {
                builder.listener = new NoopDownloadListener();
            }
            if (builder.onlyDownload) {
                throw new IllegalArgumentException("OnlyDownloadMode模式下不能设置autoInstall");
            }
            builder.autoInstall = false;
            builder.onlyDownload = true;
        }

        // Both paths reach this check with onlyDownload set.
        builder.build().checkUpdate();
    }
}
