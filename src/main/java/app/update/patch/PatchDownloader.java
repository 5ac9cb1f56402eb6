/*
 * Owns where patches are stored, which downloader fetches them and the patch state shared with
 * PatchCheckCallback. It receives download events as a DownloadCallback, verifies the finished
 * file against patchInfo's hash, then applyPatch compares against the saved PatchInfoEx. A
 * LocalPatchSaver is passed to the UpdateCallback's upgrade or rollback method, so the new record
 * is saved only if the callback calls perform. callback must be set before any check or download
 * completes.
 */
package app.update.patch;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.updater.AppUpdater;
import app.updater.download.Action;
import app.updater.download.DownloadCallback;
import app.updater.download.Downloader;
import app.updater.download.OkHttpDownloader;
import app.updater.download.SystemDownloader;
import app.updater.download.UpdateCallback;
import app.updater.download.UpdaterPrefs;
import app.update.error.UpdateError;
import app.update.error.UpdateType;
import app.update.exception.PatchException;
import app.update.exception.UpdateException;
import app.stat.StatConfig;
import app.util.FileChecker;

import com.google.gson.Gson;

import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.entity.PatchInfoEx;

import java.io.File;

public class PatchDownloader implements DownloadCallback {
    public File patchDir;
    /**
     * Set by PatchCheckCallback to the expected local file, then replaced by the file the
     * downloader reports.
     */
    public File patchFile;
    /**
     * Compared in applyPatch against the hotfixVersionCode of the saved patch record.
     */
    public int versionCode;
    public Context context;
    public Downloader downloader;
    public UpdaterPrefs localStore;
    public UpdateCallback<PatchInfo> callback;
    public PatchInfo patchInfo;
    public StatConfig hotfixManager;
    public int retryCount;

    public PatchDownloader(Context context) {
        // Keeps the application context instead of the caller's, so later downloads and callbacks
        // hold no reference to the passed component.
        this.context = context.getApplicationContext();
        this.downloader = new SystemDownloader(this.context);
        File patchDir = null;
        // Fallback order is an external files subdirectory, the external cache, a public external
        // directory, then an internal files subdirectory created when missing.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            patchDir  = this.context.getExternalFilesDir( "sf_patch");
            if (patchDir == null || !patchDir.exists()) {
                patchDir = this.context.getExternalCacheDir();
            }
            if (patchDir == null || !patchDir.exists()) {
                patchDir = Environment.getExternalStoragePublicDirectory("sf_patch");
            }
        }
        if (patchDir == null || !patchDir.exists()) {
            File file = new File(this.context.getFilesDir(), "sf_patch");
            if (!file.exists()) {
                file.mkdirs();
            }
            patchDir = file;
        }
        this.patchDir = patchDir;
        this.localStore = new UpdaterPrefs(this.context);
        // is the patch directory inside the app's private data directory?
        String absolutePath = this.patchDir.getAbsolutePath();
        File filesDir = this.context.getFilesDir();
        String parent;
        boolean inAppDir;
        if (filesDir != null && (parent = filesDir.getParent()) != null && absolutePath != null) {
            inAppDir = absolutePath.toLowerCase().startsWith(parent.toLowerCase());
        } else {
            inAppDir = false;
        }
        // Patch directories in private storage are fetched with the OkHttp-based downloader on
        // AppUpdater's executor, replacing the SystemDownloader default.
        if (inAppDir) {
            OkHttpDownloader.Config config = new OkHttpDownloader.Config();
            config.executor = AppUpdater.getInstance().getExecutor();
            this.downloader = new OkHttpDownloader(config);
        }
        AppUpdater updater = AppUpdater.getInstance();
        // Created lazily on the AppUpdater singleton, so every PatchDownloader shares one
        // StatConfig.
        if (updater.processMonitor == null) {
            updater.processMonitor = new StatConfig(updater.context);
        }
        this.hotfixManager = updater.processMonitor;
    }


    @Override
    public void onStart() {
        AppUpdater.getInstance().getChecker().debug("开始下载");
    }

    @Override
    public void onProgress(long progress, long size) {

    }

    @Override
    public void onSuccess(File file) {
        AppUpdater.getInstance().getChecker().debug("下载完成");
        // A null file is reported as a failed check.
        if (file == null) {
            new UpdateException(UpdateError.DOWNLOAD_UNKNOWN);
            this.callback.onCheckFailed();
        } else {
            patchFile = file;
            // Requires patchInfo to have been set by PatchCheckCallback before the download
            // started.
            if (FileChecker.verifyChecksum(file, patchInfo.hotfixHash)) {
                AppUpdater.getInstance().getChecker().debug("补丁校验成功");
                this.patchInfo.localPath = patchFile.getAbsolutePath();
                applyPatch(patchInfo);
            }else {
                AppUpdater.getInstance().getChecker().error("补丁校验失败");
                this.callback.onCheckFailed();
                // The unverified file is deleted so it is not left in the patch directory.
                if (patchFile != null && this.patchFile.exists()) {
                    this.patchFile.delete();
                }
            }
        }
    }

    @Override
    public void onError(UpdateException exception) {
        // Any download failure is reported to the caller as a failed check.
        this.callback.onCheckFailed();
    }

    /**
     * apply the download patch
     *
     * @param info patch info
     */
    public final void applyPatch(PatchInfo info) {
        // Corrupt saved data yields null, which is treated as having no previous patch.
        PatchInfoEx old = loadLocalPatchInfo();
        PatchInfo oldInfo = old == null ? null : old.currentPatchInfo;
        // A saved patch whose hotfixVersionCode differs from this instance's versionCode ends with
        // onNoUpdate and nothing is saved.
        if (oldInfo != null && oldInfo.hotfixVersionCode != versionCode) {//多实例热修复
            AppUpdater.getInstance().getChecker().debug("多实例热修复");
            this.callback.onNoUpdate();
            return;
        }
        // Pairs the new info with the previously current one, so the saved record keeps both.
        PatchInfoEx current = new PatchInfoEx(info, oldInfo);
        LocalPatchSaver action = new LocalPatchSaver(localStore, current);
        // upgradeType 1 or 2 goes to onUpgrade and 3 to onRollback; any other value invokes
        // neither callback.
        if (info.upgradeType == UpdateType.COMMON_UPDATE.getValue()
                || info.upgradeType == UpdateType.FORCE_UPDATE.getValue()) {
            AppUpdater.getInstance().getChecker().debug("完成，回调升级接口");

            this.callback.onUpgrade(action, info);
        } else if (info.upgradeType == UpdateType.ROLLBACK.getValue()) {
            AppUpdater.getInstance().getChecker().debug("完成，回调回滚接口");
            this.callback.onRollback(action, info);
        }
    }


    /**
     * load local patch info
     *
     */
    public final PatchInfoEx loadLocalPatchInfo() {
        // A PatchException marks the stored record as corrupt, so it is cleared and null is
        // returned.
        try {
            return this.localStore.getLocalPatchInfo();
        }catch (PatchException e) {
            e.printStackTrace();
            localStore.clearLocalPatchInfo();
            AppUpdater.getInstance().getChecker().warn("本地版本信息遭到破坏");
            return null;
        }
    }

    /**
     * Declares no methods; it serves only as the listener type PatchCheckCallback casts from.
     */
    public interface PatchListener {

    }

    /**
     * Deferred save handed to the update callback: perform serializes the PatchInfoEx to JSON,
     * passes it through signPayload and writes it under a key suffixed with versionCodeKey, so
     * each app version keeps its own record.
     */
    public static class LocalPatchSaver implements Action {
        public UpdaterPrefs store;
        public PatchInfoEx patchInfo;

        public LocalPatchSaver(UpdaterPrefs store, PatchInfoEx patchInfo) {
            this.store = store;
            this.patchInfo = patchInfo;

        }

        @Override
        public void perform() {
            String encoded = this.store.signPayload(new Gson().toJson(this.patchInfo));
            // An empty signed payload skips the write and leaves the stored record unchanged.
            if (!TextUtils.isEmpty(encoded)) {
                this.store.prefs.edit().putString("key_local_patch_info_" + this.store.versionCodeKey, encoded).apply();
            }
            AppUpdater.getInstance().getChecker().debug("保存本地版本信息成功");
        }


    }
}
