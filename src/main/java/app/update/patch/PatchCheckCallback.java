/*
 * Handles the patch-check HTTP response: onError and any unparsable or unsuccessful reply report
 * onCheckFailed, while a successful reply becomes a PatchInfo. That info is then sorted into
 * no-update, wrong-app-version, or a real patch. For a real patch a local file name is built
 * inside the downloader's patchDir, and a file already there whose checksum matches is applied at
 * once. Otherwise the info is stored on the downloader and a download is started, unless Wi-Fi is
 * required and absent. Both callbacks cast the listener to PatchCallbackAdapter to reach the
 * shared PatchDownloader.
 */
package app.update.patch;

import android.text.TextUtils;

import app.updater.AppUpdater;
import app.updater.download.MainThreadCallback;
import app.updater.http.ResponseListener;
import app.update.error.UpdateType;
import app.util.AppInfoUtils;
import app.util.FileChecker;
import app.util.ImageLoader;
import app.util.Logger;

import com.sf.appupdater.entity.PatchEntity;
import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.entity.Result;

import common.util.HashUtils;

import java.io.File;
import java.io.IOException;

/**
 * check for patch update, parse the response to model and notify the listener
 */

public class PatchCheckCallback implements ResponseListener {

    /**
     * Must be a PatchCallbackAdapter, because both callbacks cast it to get the downloader.
     */
    public final PatchDownloader.PatchListener listener;

    public PatchCheckCallback(PatchDownloader updater,
                              PatchDownloader.PatchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Exception exception) {
        Logger.warnWithThrowable("Tag.AppUpdater", "patch check failed", exception);
        AppUpdater.getInstance().getChecker().error("热更新检测失败：" + exception.getMessage());
        ((PatchCallbackAdapter) listener).updater.callback.onCheckFailed();
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug("Tag.AppUpdater", "patch check response=" + response);
        AppUpdater.getInstance().getChecker().debug("热更新检测结果：response=" + response);

        // An empty body or an unsuccessful result falls through to the failure path at the end of
        // the method.
        if (!TextUtils.isEmpty(response)) {
            Result result = ImageLoader.fromJson(response, PatchEntity.class);
            if (result != null && result.success) {
                PatchEntity entity = (PatchEntity) result.obj;
                PatchCallbackAdapter adapter = (PatchCallbackAdapter) listener;
                AppUpdater.getInstance().getChecker().debug("热更新检测成功");
                // Copies the entity into the PatchInfo that is either applied directly or kept for
                // the download's completion.
                PatchInfo info = new PatchInfo();
                info.hotfixPkgId = entity.hotfixPkgId;
                info.hotfixUrl = entity.hotfixUrl;
                info.hotfixHash = entity.hotfixHash;
                info.upgradeType = entity.upgradeType;
                info.needWifi = entity.needWifi;
                info.upgradeContent = entity.upgradeContent;
                info.versionCode = entity.versionCode;
                info.hotfixVersionCode = entity.hotfixVersionCode;
                info.hotfixVersionName = entity.hotfixVersionName;
                PatchDownloader updater = adapter.updater;
                if (info.upgradeType == UpdateType.NO_UPDATE.getValue()) {
                    updater.callback.onNoUpdate();
                    AppUpdater.getInstance().getChecker().warn("没有新版本");
                } else if (info.versionCode != AppInfoUtils.getVersionCode(updater.context)) {
                    updater.callback.onCheckFailed();
                    AppUpdater.getInstance().getChecker().error("此patch不是针对该app版本的");
                } else {
                    File patchDir = updater.patchDir;
                    // If the directory is missing and cannot be created, naming is skipped and
                    // patchFile keeps whatever value it already held.
                    if (patchDir != null && (patchDir.exists() || updater.patchDir.mkdirs())) {
                        // local file name: <key>_<hotfixVersionCode>.<extension>
                        String fileKey = ImageLoader.getFileNameFromUrl(info.hotfixUrl);
                        if (TextUtils.isEmpty(fileKey)) {
                            if (!TextUtils.isEmpty(info.hotfixHash)) {
                                fileKey = info.hotfixHash;
                            } else {
                                fileKey = HashUtils.hash(info.hotfixUrl);
                            }
                        }
                        String fileName = ImageLoader.getFileName(info.hotfixUrl);
                        String extension;
                        // Extension is the text after the last dot; for example a name "fix.apk"
                        // gives "apk", while a name with no dot gives "" and the suffix falls back
                        // to "temp".
                        if (fileName.length() == 0 || fileName.lastIndexOf(".") == -1) {
                            extension = "";
                        } else {
                            extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                        }
                        String suffix = TextUtils.isEmpty(extension) ? "temp" : extension;
                        // For example key "abc", hotfixVersionCode 3 and extension "apk" give
                        // "abc_3.apk" inside patchDir.
                        File candidate = new File(updater.patchDir,
                                fileKey + "_" + info.hotfixVersionCode + "." + suffix);
                        // The name comes from server data, so a key containing separators or ".."
                        // could resolve outside patchDir; such a name fails the check instead of
                        // being used.
                        if (!isInsideDir(updater.patchDir, candidate)) {
                            AppUpdater.getInstance().getChecker().error("补丁文件名无效");
                            updater.callback.onCheckFailed();
                            return;
                        }
                        updater.patchFile = candidate;
                    }
                    // A local file that already matches the hash skips the download entirely.
                    if (FileChecker.verifyChecksum(updater.patchFile, info.hotfixHash)) {
                        info.localPath = updater.patchFile.getAbsolutePath();
                        AppUpdater.getInstance().getChecker().debug("补丁本地已经存在");
                        updater.applyPatch(info);
                    } else {
                        // Stored before downloading because PatchDownloader.onSuccess reads this
                        // info's hash once the file arrives.
                        updater.patchInfo = info;
                        // When Wi-Fi is required but absent, only a warning is logged and no
                        // callback method is invoked.
                        if (info.needWifi && !ImageLoader.isWifi(updater.context)) {
                            AppUpdater.getInstance().getChecker().warn("需要在wifi下下载");
                        } else {
                            AppUpdater.getInstance().getChecker()
                                    .debug("调用下载方法，downloader=" + updater.downloader.getClass());
                            // Download results return to the PatchDownloader's DownloadCallback
                            // methods through the MainThreadCallback wrapper.
                            updater.downloader.download(info.hotfixUrl, updater.patchFile,
                                    new MainThreadCallback(updater));
                        }
                    }
                }
                // Returning here keeps a handled success from reaching the failure reporting
                // below.
                return;
            }
        }
        Logger.warn("Tag.AppUpdater", "patch check failed");
        AppUpdater.getInstance().getChecker().error("热更新检测失败");
        ((PatchCallbackAdapter) listener).updater.callback.onCheckFailed();
    }

    /**
     * Canonical paths resolve ".." and links before comparing. The base gets a trailing separator
     * so that "/x/patch2/a" is not accepted as inside "/x/patch". An IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
