/*
 * Runs hot-fix checks against the update server. init checks that the application fits Tinker,
 * sets up the executor, context and shared PatchDownloader, attaches the heartbeat alarm and posts
 * a config check. install posts a config check again, then posts a patch check built from the
 * locally stored patch versions. Config results feed the heartbeat interval, and patch upgrade or
 * rollback results are handed to Tinker. init must run before install, because install reads
 * appContext, executor and ServiceRegistry.service, which only init sets.
 */
package app.update.hotfix.core;

import android.app.Application;
import android.content.Context;

import app.updater.AppUpdater;
import app.updater.Endpoints;
import app.updater.check.ConfigCheckListener;
import app.updater.check.UpdateCheckTarget;
import app.updater.check.UpdateChecker;
import app.updater.download.Action;
import app.updater.download.UpdateCallback;
import app.updater.http.HttpCallback;
import app.updater.http.HttpClient;
import app.update.hotfix.config.PatchConfig;
import app.registry.ServiceRegistry;
import app.update.hotfix.tinker.HotFixApplication;
import app.update.patch.PatchCallbackAdapter;
import app.update.patch.PatchCheckCallback;
import app.update.patch.PatchDownloader;
import app.util.AppInfoUtils;
import app.util.DeviceId;
import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

import com.sf.appupdater.entity.ConfigInfo;
import com.sf.appupdater.entity.ConfigInfoEx;
import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.entity.PatchInfoEx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HotFixImpl implements HotFix {
    /**
     * Application context saved by init; install and the patch callbacks pass it to Tinker.
     */
    public Context appContext;
    /**
     * A single thread, so PatchCheckTasks submitted by install's callbacks run one after another.
     */
    public ExecutorService executor;

    @Override
    public void init(Application application, boolean isDebug) {
        // Enforced only when the application class shares HotFixApplication's class loader; in
        // that case it must be HotFixApplication or a subclass, otherwise init throws before
        // anything is set up.
        if (application.getClass().getClassLoader() == HotFixApplication.class.getClassLoader()
                && !(application instanceof HotFixApplication)) {
            throw new RuntimeException("要使用Tinker，Application必须继承自HotFixApplication及其子类");
        }
        executor = Executors.newSingleThreadExecutor();
        appContext = application.getApplicationContext();
        // Kept globally so that install can read the same downloader back.
        ServiceRegistry.service = new PatchDownloader(appContext) ;
        // attach only takes effect the first time; later calls return without scheduling again.
        PatchHeartbeat.INSTANCE.attach(application);
        checkConfig(application);
    }

    @Override
    public void install() {
        // Both checks are enqueued asynchronously, so the config result may arrive before or after
        // the patch result.
        checkConfig(appContext);
        PatchDownloader downloader = ServiceRegistry.service;
        UpdateCallback callback = new UpdateCallback() {
            @Override
            public void onNoUpdate() {
                //无更新
                System.currentTimeMillis();
                // With no patch, or a failed check, the task restarts the heartbeat, so the next
                // check is due one interval later.
                executor.submit(new PatchCheckTask(HotFixImpl.this));
                System.currentTimeMillis();
            }

            @Override
            public void onCheckFailed() {
                //检查失败
                System.currentTimeMillis();
                executor.submit(new PatchCheckTask(HotFixImpl.this));
                System.currentTimeMillis();
            }

            @Override
            public void onUpgrade(Action action, Object data) {
                // data must be a PatchInfo; the Action is performed before Tinker receives the
                // file at localPath.
                PatchInfo patchInfo = (PatchInfo) data;
                action.perform();
                // The saved info is sent by the next check; Tinker loads the patch at the next start.
                TinkerInstaller.onReceiveUpgradePatch(appContext, patchInfo.localPath);
            }

            @Override
            public void onRollback(Action action, Object data) {
                PatchInfo patchInfo = (PatchInfo) data;
                action.perform();
                // Rollback performs the Action and then removes the installed Tinker patch.
                TinkerInstaller.cleanPatch(appContext);
            }
        };

        PatchInfoEx patchInfoEx = downloader.loadLocalPatchInfo();
        // A missing stored record, or a missing current or previous entry, counts as version 0.
        int currentVersion = (patchInfoEx != null && patchInfoEx.currentPatchInfo != null ? patchInfoEx.currentPatchInfo.hotfixVersionCode : 0);
        int preVersion = (patchInfoEx != null && patchInfoEx.prePatchInfo != null ? patchInfoEx.prePatchInfo.hotfixVersionCode : 0);

        AppUpdater.getInstance().getChecker().debug("开始热更新检测");
        // The downloader carries both versions: versionCode holds the current one and retryCount
        // the previous one, and the request below reads them back.
        downloader.callback = callback;
        downloader.versionCode = currentVersion;
        downloader.retryCount = preVersion;
        PatchCallbackAdapter innerCallback = new PatchCallbackAdapter(downloader);
        // These checks run after the downloader fields are set and throw on the caller's thread,
        // so no request is sent.
        if (currentVersion < 0) {
            throw new IllegalArgumentException("currentVersion必须大于或等于0");
        }
        if (preVersion < 0) {
            throw new IllegalArgumentException("preVersion必须大于或等于0");
        }

        // Example: current 3 with previous 3 throws; current 0 with previous 0 passes, because the
        // rule only applies once a patch version exists.
        if (currentVersion != 0 && preVersion == currentVersion) {
            throw new IllegalArgumentException("当前版本和上一版本一致");
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        int hotfixVersionCode = downloader.versionCode;
        int hotfixPreVersionCode = downloader.retryCount;
        // A previous version that is not below the current one is sent as 0. Example: current 3
        // and previous 2 sends 2; current 3 and previous 5 sends 0.
        if (hotfixPreVersionCode >= hotfixVersionCode) {
            hotfixPreVersionCode = 0;
        }
        JSONObject params = new JSONObject();
        // On a JSONException the trace is printed and the request still goes out with the keys
        // that were put before the failure.
        try {
            params.put("appKey", AppUpdater.getInstance().appKey)
                    .put("appCode", AppUpdater.getInstance().appCode)
                    .put("appId", downloader.context.getPackageName())
                    .put("deviceId", DeviceId.getDeviceId(downloader.context))
                    .put("userId", downloader.localStore.getUserId())
                    .put("versionCode", AppInfoUtils.getVersionCode(downloader.context))
                    .put("versionName", AppInfoUtils.getVersionName(downloader.context))
                    .put("os", 0)
                    .put("osVersion", DeviceUtils.getOsVersion())
                    .put("manufacture", DeviceUtils.getManufacturer())
                    .put("model", DeviceUtils.getModel())
                    .put("channel", downloader.localStore.getChannel())
                    .put("location", downloader.localStore.getLocation())
                    .put("customTag", downloader.localStore.getCustomTag())
                    .put("hotfixVersionCode", hotfixVersionCode)
                    .put("hotfixVersionName", "")
                    .put("preVersionCode", hotfixPreVersionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("Tag.AppUpdater", "patch check request=" + params.toString());
        AppUpdater.getInstance().getChecker().debug("请求参数：" + params.toString());
        RequestBody body = RequestBody.create(JSON, params.toString());

        Request.Builder builder = new Request.Builder().url(Endpoints.hotfixCheckPath).post(body);
        // Shared request headers are added before the request is built.
        ImageLoader.addHeaders(builder);
        Request request = builder.build();

        HttpClient client = HttpClient.getInstance(downloader.context);
        PatchCheckCallback callbackHttp = new PatchCheckCallback(downloader, innerCallback);
        // The call is asynchronous. HttpCallback wraps the client and the PatchCheckCallback,
        // which holds the downloader and the adapter around it; the downloader also holds the
        // UpdateCallback.
        client.okHttpClient.newCall(request).enqueue(new HttpCallback(client, callbackHttp));
    }

    /**
     * Builds a new UpdateChecker on each call. No update and a failed check leave the heartbeat
     * unchanged.
     */
    public final void checkConfig(Context context) {
        UpdateChecker checker = new UpdateChecker(context);
        UpdateCallback callback = new UpdateCallback() {
            @Override
            public void onNoUpdate() {
                //无更新
            }

            @Override
            public void onCheckFailed() {
                //检查失败
            }

            @Override
            public void onUpgrade(Action action, Object data) {
                ConfigInfo configInfo = (ConfigInfo) data;
                // Upgrade and rollback treat config the same way: parse, perform the Action, then
                // apply the interval. A null config is ignored by applyConfig.
                PatchConfig config = parsePatchConfig(HotFixImpl.this, configInfo);
                action.perform();
                PatchHeartbeat.INSTANCE.applyConfig(config);
            }

            @Override
            public void onRollback(Action action, Object data) {
                ConfigInfo configInfo = (ConfigInfo) data;
                PatchConfig config = parsePatchConfig(HotFixImpl.this, configInfo);
                action.perform();
                PatchHeartbeat.INSTANCE.applyConfig(config);
            }
        };

        ConfigInfoEx configInfoEx = checker.getConfigInfo("HotFixConfig");
        // The current version comes from currentConfigInfo and the previous one from
        // preConfigInfo, each 0 when absent.
        int currentVersion = (configInfoEx != null && configInfoEx.currentConfigInfo != null ? configInfoEx.currentConfigInfo.configVersion : 0);
        ConfigInfoEx preConfigInfoEx = checker.getConfigInfo("HotFixConfig");
        int preVersion = (preConfigInfoEx != null && preConfigInfoEx.preConfigInfo != null ? preConfigInfoEx.preConfigInfo.configVersion : 0);

        AppUpdater.getInstance().getChecker().debug("开始配置检测");
        // The target ties the checker and callback to the HotFixConfig key that the request sends
        // as configCode.
        UpdateCheckTarget checkTarget = new UpdateCheckTarget(checker, callback, "HotFixConfig");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        int configVersion = currentVersion;
        int configPreVersionCode = preVersion;
        // The same rule as the patch check: a previous version not below the current one is sent
        // as 0.
        if (configPreVersionCode >= configVersion) {
            configPreVersionCode = 0;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("appKey", AppUpdater.getInstance().appKey)
                    .put("appCode", AppUpdater.getInstance().appCode)
                    .put("appId", checker.context.getPackageName())
                    .put("deviceId", DeviceId.getDeviceId(checker.context))
                    .put("userId", checker.store.getUserId())
                    .put("versionCode", AppInfoUtils.getVersionCode(checker.context))
                    .put("versionName", AppInfoUtils.getVersionName(checker.context))
                    .put("os", 0)
                    .put("osVersion", DeviceUtils.getOsVersion())
                    .put("manufacture", DeviceUtils.getManufacturer())
                    .put("model", DeviceUtils.getModel())
                    .put("channel", checker.store.getChannel())
                    .put("location", checker.store.getLocation())
                    .put("customTag", checker.store.getCustomTag())
                    .put("configVersion", configVersion)
                    .put("configCode", "HotFixConfig")
                    .put("preVersionCode", configPreVersionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("Tag.AppUpdater", "config check request=" + params.toString());
        AppUpdater.getInstance().getChecker().debug("请求参数：" + params.toString());
        RequestBody body = RequestBody.create(JSON, params.toString());

        Request.Builder builder = new Request.Builder().url(Endpoints.configCheckPath).post(body);
        ImageLoader.addHeaders(builder);
        Request request = builder.build();

        HttpClient client = HttpClient.getInstance(checker.context);
        ConfigCheckListener callbackHttp = new ConfigCheckListener(checker, checkTarget);
        // The response goes to ConfigCheckListener with the checker and target; the call returns
        // before it arrives.
        client.okHttpClient.newCall(request).enqueue(new HttpCallback(client, callbackHttp));
    }

    /**
     * Returns null when the info or its config text is missing or fails to parse, because the
     * exception is swallowed. Only patchUpdateCheckHeartbeatInterval reaches the result, and a
     * missing key gives 0, which applyConfig ignores.
     */
    public static PatchConfig parsePatchConfig(HotFixImpl hotFix, ConfigInfo configInfo) {
        PatchConfig config = null;
        try {
            if (configInfo != null && configInfo.config != null) {
                JSONObject configObj = new JSONObject(configInfo.config);
                String kill_main_list = configObj.optString("patchKillMainActivityList");
                long patchUpdateCheckHeartbeatInterval = configObj.optLong("patchUpdateCheckHeartbeatInterval", 0);
                long patchKillBizHeartbeatInterval = configObj.optLong("patchKillHeartbeatInterval", 0);
                long patchKillBizWaitTime = configObj.optLong("patchKillOtherWaitTime", 0);
                long patchKillMainWaitTime = configObj.optLong("patchKillMainWaitTime", 0);
                config = new PatchConfig();
                config.heartbeatInterval = patchUpdateCheckHeartbeatInterval;
            }
        } catch (Exception ex) {
        }
        return config;
    }
}
