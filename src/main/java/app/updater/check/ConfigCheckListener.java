/*
 * Handles the config check response: an error, or an empty, unparsed or unsuccessful body, is
 * logged and reported as onCheckFailed, and a successful result is passed on to the checker's
 * executor. There the config is checked for a new version and for a target version range that
 * includes this app's version code. It is then paired with the locally stored config and handed,
 * with a LocalConfigSaver, to onUpgrade or onRollback. The callback must be an UpdateCheckTarget,
 * since every path casts it to reach the UpdateCallback, checker and version.
 */
package app.updater.check;

import android.text.TextUtils;

import app.common.text.util.StringUtils;
import app.updater.http.ResponseListener;
import app.util.AppInfoUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.update.error.UpdateType;
import app.updater.AppUpdater;

import com.sf.appupdater.entity.ConfigInfo;
import com.sf.appupdater.entity.ConfigInfoEx;
import com.sf.appupdater.entity.Result;

/**
 * 处理配置检测接口的返回结果
 */
public class ConfigCheckListener implements ResponseListener {

    public final UpdateChecker checker;
    public final UpdateChecker.CheckCallback callback;

    public ConfigCheckListener(UpdateChecker checker, UpdateChecker.CheckCallback callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        Logger.warnWithThrowable("Tag.AppUpdater", "config check failed", e);
        AppUpdater.getInstance().getChecker().error(StringUtils.createBuilder("配置检测失败：").append(e.getMessage()).toString());
        ((UpdateCheckTarget) callback).callback.onCheckFailed();
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug("Tag.AppUpdater", "config check response=" + response);
        AppUpdater.getInstance().getChecker().debug("配置检测结果：response=" + response);
        if (!TextUtils.isEmpty(response)) {
            // A null result or success false falls through to the failure report below, the same
            // as an empty response.
            final Result<ConfigInfo> result = ImageLoader.fromJson(response, ConfigInfo.class);
            if (result != null && result.success) {
                checker.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ConfigInfo info = result.obj;
                        UpdateCheckTarget target = (UpdateCheckTarget) callback;
                        AppUpdater.getInstance().getChecker().debug("配置检测成功");
                        // No new version ends with onNoUpdate, with no range check and nothing to
                        // save.
                        if (!info.hasNewVersion()) {
                            target.callback.onNoUpdate();
                            AppUpdater.getInstance().getChecker().warn("没有新版本");
                            return;
                        }
                        String targetVersionRange = info.targetVersionRange;
                        boolean inRange = true;
                        // A missing or empty range, or one that does not split into exactly two
                        // parts, counts as out of range.
                        if (!TextUtils.isEmpty(targetVersionRange)) {
                            // 格式为 最低版本:最高版本，-1 表示不限
                            String[] range = targetVersionRange.split(":");
                            if (range != null && range.length == 2) {
                                // If range[0] fails to parse, minVersion stays Integer.MAX_VALUE
                                // and every version code is out of range; if only range[1] fails,
                                // maxVersion stays 0. Example: "100:-1" gives 100 to
                                // Integer.MAX_VALUE, so version 120 is in range and 99 is not.
                                int minVersion = Integer.MAX_VALUE;
                                int maxVersion = 0;
                                try {
                                    minVersion = Integer.parseInt(range[0]);
                                    maxVersion = Integer.parseInt(range[1]);
                                    if (minVersion == -1) {
                                        minVersion = 0;
                                    }
                                    if (maxVersion == -1) {
                                        maxVersion = Integer.MAX_VALUE;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                int versionCode = AppInfoUtils.getVersionCode(target.checker.context);
                                if (versionCode < minVersion || versionCode > maxVersion) {
                                    inRange = false;
                                }
                            } else {
                                inRange = false;
                            }
                        } else {
                            inRange = false;
                        }
                        if (!inRange) {
                            target.callback.onCheckFailed();
                            AppUpdater.getInstance().getChecker().error("此配置不是针对该app版本的");
                            return;
                        }
                        // The stored entry's currentConfigInfo is null when nothing is stored or
                        // when the entry failed verification. It is paired with the new info, and
                        // the pair is saved only when the callback performs the LocalConfigSaver.
                        ConfigInfoEx localInfo = target.checker.getConfigInfo(target.version);
                        ConfigInfo currentInfo = localInfo != null ? localInfo.currentConfigInfo : null;
                        ConfigInfoEx configInfoEx = new ConfigInfoEx(info, currentInfo);
                        UpdateChecker.LocalConfigSaver localConfigSaver = new UpdateChecker.LocalConfigSaver(
                                target.checker.store, target.version, configInfoEx);
                        // Common and force updates both go to onUpgrade and rollback goes to
                        // onRollback; any other upgradeType ends without a callback.
                        if (info.upgradeType != UpdateType.COMMON_UPDATE.getValue()
                                && info.upgradeType != UpdateType.FORCE_UPDATE.getValue()) {
                            if (info.upgradeType == UpdateType.ROLLBACK.getValue()) {
                                AppUpdater.getInstance().getChecker().debug("完成，回调回滚接口");
                                target.callback.onRollback(localConfigSaver, info);
                            }
                        } else {
                            AppUpdater.getInstance().getChecker().debug("完成，回调升级接口");
                            target.callback.onUpgrade(localConfigSaver, info);
                        }
                    }
                });
                // Returning here skips the failure report, because the outcome is delivered later
                // through the executor.
                return;
            }
        }

        Logger.warn("Tag.AppUpdater", "config check failed");
        AppUpdater.getInstance().getChecker().error("配置检测失败");
        ((UpdateCheckTarget) callback).callback.onCheckFailed();
    }
}
