/*
 * Carries the same plugin fields as PluginEntity, plus a localPath string.
 */
package com.sf.appupdater.entity;

public class PluginInfo {
    public String localPath;
    public int plgVersion; // 插件版本
    public int targetVersion;
    public int upgradeType;
    public boolean needWifi;
    public String upgradeContent;
    public String pluginUrl;
    public String pluginHash;
}
