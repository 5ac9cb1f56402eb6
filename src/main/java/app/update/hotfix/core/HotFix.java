/*
 * Hot-fix contract: init prepares with the application, install checks for patches.
 */
package app.update.hotfix.core;

import android.app.Application;

public interface HotFix {
    /**
     * 初始化HotFix
     */
    void init(Application application, boolean isDebug);

    /***
     * 开始检查新补丁包
     */
    void install();
}
