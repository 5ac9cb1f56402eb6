/*
 * Holds the application context, the UpdaterPrefs store and the executor that ConfigCheckListener
 * runs its success handling on, and reads or writes the signed per-version config entry.
 * LocalConfigSaver defers the write: it is built with the merged config and saves it only when
 * perform() is called. getConfigInfo and perform use the same key layout, and getConfigInfo
 * deletes the entry when verification fails.
 */
package app.updater.check;

import android.content.Context;
import android.text.TextUtils;

import app.common.text.util.StringUtils;
import app.updater.AppUpdater;
import app.updater.download.Action;
import app.updater.download.MainThreadExecutor;
import app.updater.download.UpdaterPrefs;
import app.update.exception.PatchException;

import com.google.gson.Gson;
import com.sf.appupdater.entity.ConfigInfoEx;

import java.util.concurrent.Executor;

public class UpdateChecker {

    public interface CheckCallback {
    }

    public Context context;
    public UpdaterPrefs store;
    public Executor executor = new MainThreadExecutor();

    public UpdateChecker(Context context) {
        this.context = context.getApplicationContext();
        store = new UpdaterPrefs(this.context);
    }

    public static class LocalConfigSaver implements Action {
        public UpdaterPrefs store;
        public ConfigInfoEx info;
        public String keySuffix;

        public LocalConfigSaver(UpdaterPrefs store, String keySuffix, ConfigInfoEx info) {
            this.store = store;
            this.keySuffix = keySuffix;
            this.info = info;
        }

        @Override
        public void perform() {
            String signedInfo = store.signPayload(new Gson().toJson(info));
            if (!TextUtils.isEmpty(signedInfo)) {
                // Example: version code 42 and suffix "1.0" give
                // key_local_config_info_version_code_42_1.0, the same key that getLocalConfigInfo
                // reads.
                store.prefs.edit().putString(StringUtils.appendAll(StringUtils.createBuilder("key_local_config_info_"),
                        store.versionCodeKey, "_", keySuffix), signedInfo).apply();
            }
            AppUpdater.getInstance().getChecker().debug("保存本地版本信息成功");
        }
    }

    /**
     * 读取本地版本信息，数据遭到破坏时清除
     */
    public final ConfigInfoEx getConfigInfo(final String version) {
        ConfigInfoEx configInfo = null;
        try {
            configInfo = store.getLocalConfigInfo(version);
        } catch (PatchException e) {
            e.printStackTrace();
            // Removing the bad entry makes the next read return null instead of failing again.
            store.prefs.edit().remove(StringUtils.createBuilder("key_local_config_info_").append(store.versionCodeKey)
                    .append("_").append(version).toString()).apply();
            AppUpdater.getInstance().getChecker().warn("本地版本信息遭到破坏");
        }
        return configInfo;
    }

}
