/*
 * Carries the patch-check heartbeat interval parsed from HotFixConfig.
 */
package app.update.hotfix.config;

public class PatchConfig {
    /***
     * 热更新检测心跳间隔时间
     */
    public long heartbeatInterval;
}
