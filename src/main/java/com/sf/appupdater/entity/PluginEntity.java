/*
 * Plugin update description: version, target version, upgrade type, Wi-Fi need, content text,
 * download URL and hash.
 */
package com.sf.appupdater.entity;

public class PluginEntity {
    public int plgVersion; // 插件版本
    public int targetVersion;
    public int upgradeType;
    public boolean needWifi;
    public String upgradeContent;
    public String pluginUrl;
    public String pluginHash;
}
