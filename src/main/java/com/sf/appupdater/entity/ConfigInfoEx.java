/*
 * Pairs a current ConfigInfo with a previous one; the constructor stores both references as given,
 * null included.
 */
package com.sf.appupdater.entity;

public class ConfigInfoEx {
    public ConfigInfo currentConfigInfo;
    public ConfigInfo preConfigInfo;

    public ConfigInfoEx(ConfigInfo currentConfigInfo, ConfigInfo preConfigInfo) {
        this.currentConfigInfo = currentConfigInfo;
        this.preConfigInfo = preConfigInfo;
    }
}
