/*
 * Process-wide singleton that gathers app, device and user data for two requests: a version-check
 * body built for UpdateManager and a device report sent through DataReporter. init must run first.
 * It points Endpoints at the chosen environment, creates the shared thread pool, starts the app
 * hash on that pool, and sets up preferences, the reporter and a signal listener. Later init calls
 * only re-validate and report again. The signal listener keeps the latest cellular level in
 * signalLevel, which reportDeviceInfo uses when not on Wi-Fi. putCustomTag writes tags into
 * preferences that the version-check body reads back.
 */
package app.updater;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.log.LogHandler;
import app.log.Logger;
import app.report.ReportChecker;
import app.stat.StatConfig;
import app.update.DataReporter;
import app.update.flow.UpdateManager;
import app.update.hotfix.HotFixManager;
import app.updater.download.NamedThreadFactory;
import app.updater.download.UpdaterPrefs;
import app.util.AppInfoUtils;
import app.util.DeviceId;
import app.util.DeviceUtils;
import app.util.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:AppUpdater ：应用版本检查更新
 */
public class AppUpdater {
    /**
     * Most fields below stay null until the first successful init, and buildUpdateRequest,
     * putCustomTag and reportDeviceInfo read them without null checks, so init must come first.
     */
    public Context context;
    public String appKey;
    public String appCode;
    public DataReporter reporter;
    /**
     * Preference store read for user id, channel, location and custom tags; putCustomTag writes
     * its custom-tag JSON here.
     */
    public UpdaterPrefs infoCollector;
    public Logger updateChecker;
    public StatConfig processMonitor;
    public UpdateConfig config;
    public ExecutorService executor;
    public boolean debugEnabled;
    /**
     * Latest cellular signal level written by SignalListener; stays 0 until its first callback
     * arrives.
     */
    public int signalLevel;
    /**
     * Pending app hash started by init; buildUpdateRequest blocks on it.
     */
    public Future<String> hashFuture;
    /**
     * Guards one-time setup in init and is checked by reportDeviceInfo; it is set only after every
     * component has been built.
     */
    public boolean initialized = false;

    public AppUpdater() {
        System.currentTimeMillis();
    }


    /**
     * 单例模式，双重校验
     */
    public static volatile AppUpdater instance = null;

    /**
     * Double-checked locking: volatile on instance makes the object fully built before other
     * threads see it, and the second null check inside the lock stops two racing callers from each
     * creating one.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            synchronized (AppUpdater.class) {
                if (instance == null) {
                    instance = new AppUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * AppUpdater初始化
     *
     * @param config
     */
    public synchronized AppUpdater init(UpdateConfig config) {
        // 检查初始化权限
        boolean valid = ReportChecker.checkAndReport(
                config.context, config.debug,
                config.appCode, config.appSecret,
                "2.0.0", "sf-appupdater-sdk");
        // The validity check runs on every call, before the initialized test, so an invalid config
        // throws even after an earlier valid one set the updater up.
        if (!valid) {
            throw new RuntimeException("appKey is invalid");
        }

        // Only the first valid call copies its config; later configs are ignored apart from the
        // check above.
        if (!initialized) {
            this.config = config;
            // The environment is set first so every endpoint path carries its host before any
            // request is built.
            Endpoints.setEnvironment(config.environment);
            this.context = config.context;
            this.appKey = config.appKey;
            this.appCode = config.appCode;
            this.debugEnabled = config.verbose;
            // The verbose flag also switches the shared util Logger for the whole process.
            app.util.Logger.enabled = debugEnabled;
            executor = Executors.newCachedThreadPool(new NamedThreadFactory("AppUpdater-threadPool"));
            updateChecker = new Logger(context, new LogHandler(null));
            processMonitor = new StatConfig(context);
            // The hash starts in the background now so that buildUpdateRequest usually finds it
            // ready instead of waiting.
            hashFuture = getExecutor().submit(new AppHashTask(this, context));
            infoCollector = new UpdaterPrefs(context);
            registerSignalListener();
            reporter = new DataReporter(this.context, this.appKey, this.appCode);
            // config.context must be an Application instance here, or the cast throws.
            if (config.tinkerEnabled) {
                HotFixManager.INSTANCE.init((Application) context, debugEnabled);
            }
            // Set last, so an exception above leaves initialized false and the next init call
            // repeats the full setup.
            this.initialized = true;
        }
        // Runs on every init call, so each call sends one device report.
        reportDeviceInfo();
        return this;
    }

    /**
     * When called from another thread it re-posts itself to the main looper and returns before
     * registering, so the listener is only created and registered on the main thread.
     */
    public final void registerSignalListener() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    registerSignalListener();
                }
            });
            return;
        }
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Asks only for signal-strength changes, which feed signalLevel through SignalListener.
        tm.listen(new SignalListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * 添加自定义参数
     *
     * @param key
     * @param value
     * @return
     */
    public AppUpdater putCustomTag(String key, String value) {
        // Needs init first, since infoCollector is created there.
        UpdaterPrefs prefs = infoCollector;
        // An empty or null key throws; an empty or null value is silently ignored, so a tag can't
        // be cleared through this method.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("the key can't be empty !");
        }
        if (!TextUtils.isEmpty(value)) {
            // All tags live in one JSON string under one preference key; an empty or missing entry
            // means no tags yet.
            String stored = prefs.prefs.getString("key_custom_tag", "");
            JSONObject tags;
            if (!TextUtils.isEmpty(stored)) {
                try {
                    tags = new JSONObject(stored);
                    // 值未变化时不重复写入
                    if (TextUtils.equals(tags.optString(key), value)) {
                        return this;
                    }
                } catch (JSONException e) {
                    // Stored data that fails to parse is replaced by a fresh object, so earlier
                    // tags are dropped on this write.
                    e.printStackTrace();
                    tags = new JSONObject();
                }
            } else {
                tags = new JSONObject();
            }
            try {
                // Example: stored {"a":"1"} with key b and value 2 becomes {"a":"1","b":"2"}; the
                // same key with a new value overwrites the old one.
                tags.put(key, value);
                // apply queues the preference write without waiting for it to reach disk.
                prefs.prefs.edit().putString("key_custom_tag", tags.toString()).apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Builds the version-check request: URL from Endpoints.checkVersionPath and a UTF-8 JSON body
     * of app, device and user fields. Only the builder is created from the context argument; every
     * body field reads the context stored by init.
     */
    public UpdateManager.UpdateBuilder buildUpdateRequest(Context context) {
        UpdateManager.UpdateBuilder builder = new UpdateManager.UpdateBuilder(context);
        builder.url = Endpoints.checkVersionPath;
        //json数据
        JSONObject data = new JSONObject();
        try {
            String appHash;
            try {
                // Blocks until the background hash finishes; if the wait is interrupted or the
                // task threw, the hash is recomputed on this thread instead.
                appHash = hashFuture.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
                appHash = AppInfoUtils.getAppHash(this.context);
            } catch (ExecutionException e) {
                e.printStackTrace();
                appHash = AppInfoUtils.getAppHash(this.context);
            }

            // A JSONException stops the chain and leaves the body with only the keys put before
            // it; the request is still built and returned.
            data.put("appKey", appKey)
                    .put("appCode", appCode)
                    .put("appId", this.context.getPackageName())
                    .put("deviceId", DeviceId.getDeviceId(this.context))
                    .put("userId", infoCollector.getUserId())
                    .put("versionCode", AppInfoUtils.getVersionCode(this.context))//应用版本号
                    .put("versionName", AppInfoUtils.getVersionName(this.context))//应用版本名
                    .put("os", 0)
                    .put("osVersion", DeviceUtils.getOsVersion())
                    .put("manufacture", DeviceUtils.getManufacturer())
                    .put("model", DeviceUtils.getModel())
                    .put("channel", infoCollector.getChannel())
                    .put("location", infoCollector.getLocation())
                    .put("customTag", infoCollector.getCustomTag())
                    .put("appHash",appHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the body twice: through the updater's own Logger and through the util Logger that
        // init switches with the verbose flag.
        getInstance().getChecker().debug("APP升级请求参数：" + data.toString());
        app.util.Logger.debug("Tag.AppUpdater", "version check request=" + data.toString());
        String json = data.toString();
        try {
            // If encoding fails, requestBody stays unset on the builder.
            builder.requestBody = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Lazily creates the cached pool if init has not; a cached pool reuses idle threads and adds
     * new ones as tasks arrive.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(new NamedThreadFactory("AppUpdater-threadPool"));
        }
        return executor;
    }

    /**
     * Lazily creates the Logger if init has not; before init, context is still null when it is
     * built.
     */
    public Logger getChecker() {
        if (updateChecker == null) {
            updateChecker = new Logger(context, new LogHandler(null));
        }
        return updateChecker;
    }

    /**
     * Collects a snapshot of app, storage, memory and network state into JSON and hands it to the
     * reporter's executor; the send runs asynchronously and this method returns at once. Throws if
     * init has not completed.
     */
    public AppUpdater reportDeviceInfo() {
        if (!initialized) {
            throw new RuntimeException("AppUpdater is not initialled !");
        }
        // Reads the reporter's own context, key and storage rather than this updater's fields.
        DataReporter dataReporter = this.reporter;
        ExecutorService reportExecutor = dataReporter.executor;
        Context reportContext = dataReporter.context;
        JSONObject data = new JSONObject();
        try {
            data.put("appKey", dataReporter.appKey)
                    .put("appCode", dataReporter.channel)
                    .put("appId", dataReporter.context.getPackageName())
                    .put("deviceId", DeviceId.getDeviceId(dataReporter.context))
                    .put("userId", dataReporter.storage.getUserId())
                    .put("versionCode", AppInfoUtils.getVersionCode(dataReporter.context))
                    .put("versionName", AppInfoUtils.getVersionName(dataReporter.context))
                    .put("os", 0)
                    .put("osVersion", DeviceUtils.getOsVersion())
                    .put("manufacture", DeviceUtils.getManufacturer())
                    .put("model", DeviceUtils.getModel())
                    .put("channel", dataReporter.storage.getChannel())
                    .put("location", dataReporter.storage.getLocation());
            // 外部存储总空间，不可用或获取失败时为0
            long totalDisk = 0L;
            // Measured only when external storage is mounted; any error while reading it keeps
            // totalDisk at 0.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                try {
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    // Total bytes are block count times block size, e.g. 1,000,000 blocks of 4096
                    // bytes gives 4,096,000,000.
                    totalDisk = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                } catch (Exception e) {
                    app.util.Logger.error("DeviceUtils", "sdcard total space", e);
                }
            }
            data.put("totalDisk", totalDisk).put("freeDisk", DeviceUtils.getSdcardFreeSpace());
            ActivityManager.MemoryInfo totalMemoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) dataReporter.context.getSystemService(Context.ACTIVITY_SERVICE))
                    .getMemoryInfo(totalMemoryInfo);
            // totalMem is the total device RAM in bytes.
            data.put("totalMemory", totalMemoryInfo.totalMem);
            ActivityManager.MemoryInfo freeMemoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) dataReporter.context.getSystemService(Context.ACTIVITY_SERVICE))
                    .getMemoryInfo(freeMemoryInfo);
            // heapSize turns the memory class from megabytes into bytes, e.g. 192 becomes 192 ×
            // 1024 × 1024 = 201,326,592; freeHeapSize is the free part of this process's current
            // heap.
            data.put("freeMemory", freeMemoryInfo.availMem)
                    .put("heapSize",
                            (long) (((ActivityManager) dataReporter.context
                                    .getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024))
                    .put("freeHeapSize", Runtime.getRuntime().freeMemory());
            Runtime runtime = Runtime.getRuntime();
            // Allocated heap is the heap currently reserved minus its free part, e.g. 64 MB
            // reserved with 20 MB free gives 44 MB.
            data.put("allocatedHeapSize", runtime.totalMemory() - runtime.freeMemory())
                    .put("networkType", ImageLoader.getNetworkType(dataReporter.context))
                    .put("carrier", ImageLoader.getCarrier(dataReporter.context));
            // On Wi-Fi, strength is the RSSI mapped to 5 levels (0 to 4), or 0 without connection
            // info; otherwise it is the last cellular level from SignalListener, 0 if none has
            // arrived yet.
            if (ImageLoader.isWifi(dataReporter.context)) {
                WifiInfo connectionInfo = ((WifiManager) dataReporter.context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                data.put("strength",
                        connectionInfo != null ? WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5) : 0);
            } else {
                data.put("strength", getInstance().signalLevel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = data.toString();
        // The report is queued as a finished string, so later changes to this updater don't alter
        // it.
        reportExecutor.execute(new DataReporter.ReportTask(reportContext, json));
        return this;
    }

    /**
     * Turns each signal-strength callback into one level number in signalLevel; a null update
     * keeps the previous value.
     */
    public class SignalListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            if (null == signalStrength) {
                return;
            }
            int asu = 0;
            // From Android M, getLevel gives the overall level directly; older versions fall back
            // to per-technology level getters called by reflection, where any failure counts as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                asu = signalStrength.getLevel();
            } else {
                Class<? extends SignalStrength> aClass = signalStrength.getClass();
                boolean gsm = signalStrength.isGsm();
                // GSM-type phones take the first nonzero of the LTE, TD-SCDMA and GSM levels,
                // tried in that order, e.g. LTE 0, TD-SCDMA 0, GSM 3 gives 3; all zero gives 0.
                if (gsm) {
                    int lte = 0;
                    int tdScdma = 0;
                    int gsm1 = 0;
                    try {
                        //反射获取信号强度
                        Method getLteDbmMethod = aClass.getDeclaredMethod("getLteLevel");
                        lte = (int) getLteDbmMethod.invoke(signalStrength);
                    } catch (Exception e) {
                        lte = 0;
                    }
                    if (lte == 0) {
                        try {
                            //反射获取信号强度
                            Method getTdScdmaDbmMethod = aClass
                                    .getDeclaredMethod("getTdScdmaLevel");
                            tdScdma = (int) getTdScdmaDbmMethod.invoke(signalStrength);
                        } catch (Exception e) {
                            tdScdma = 0;
                        }
                        if (tdScdma == 0) {
                            try {
                                //反射获取信号强度
                                Method getGsmDbmMethod = aClass.getDeclaredMethod("getGsmLevel");
                                gsm1 = (int) getGsmDbmMethod.invoke(signalStrength);
                            } catch (Exception e) {
                                gsm1 = 0;
                            }
                            asu = gsm1;
                        } else {
                            asu = tdScdma;
                        }
                    } else {
                        asu = lte;
                    }
                } else {
                    int cdmaDbm = 0;
                    int evdoDbm = 0;
                    try {
                        //反射获取信号强度
                        Method getCdmaDbmMethod = aClass.getDeclaredMethod("getCdmaLevel");
                        cdmaDbm = (int) getCdmaDbmMethod.invoke(signalStrength);
                    } catch (Exception e) {
                        cdmaDbm = 0;
                    }

                    try {
                        //反射获取信号强度
                        Method getEvdoDbmMethod = aClass.getDeclaredMethod("getEvdoLevel");
                        evdoDbm = (int) getEvdoDbmMethod.invoke(signalStrength);
                    } catch (Exception e) {
                        evdoDbm = 0;
                    }

                    // Picks the lower nonzero of the CDMA and EVDO levels: CDMA 1 and EVDO 3 gives
                    // 1, CDMA 3 and EVDO 2 gives 2, CDMA 0 and EVDO 2 gives 2, and EVDO 0 gives
                    // the CDMA value.
                    if (evdoDbm == 0 || (cdmaDbm != 0 && cdmaDbm < evdoDbm)) {
                        asu = cdmaDbm;
                    } else {
                        asu = evdoDbm;
                    }
                }
            }

            // Overwrites the previous level; only the latest reading is kept.
            signalLevel = asu;
        }
    }
}
