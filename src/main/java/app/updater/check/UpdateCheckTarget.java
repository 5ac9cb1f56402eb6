/*
 * Bundles the checker, the UpdateCallback to notify and the version string, which
 * ConfigCheckListener uses as the local config key suffix.
 */
package app.updater.check;

import app.updater.download.UpdateCallback;

/**
 * 保存配置检测所需的检测器、回调和版本
 */
public class UpdateCheckTarget implements UpdateChecker.CheckCallback {
    public final UpdateChecker checker;
    public final UpdateCallback callback;
    public final String version;

    public UpdateCheckTarget(UpdateChecker checker, UpdateCallback callback, String version) {
        this.checker = checker;
        this.callback = callback;
        this.version = version;
    }
}
