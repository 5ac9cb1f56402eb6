/*
 * Data holder for an external configuration's upgrade type, config version, target version range
 * and config address.
 */
package com.sf.appupdater.entity;

/**
 * 用于外部配置文件的升级模式和地址定义<br/>
 */
public class ConfigInfo {
    /**
     * 提示类型， 0.无提示，1.只提示，2. 强制提示
     */
    public int upgradeType;

    public int configVersion;

    /**
     * 关联的目标版本范围
     */
    public String targetVersionRange;

    /**
     *  配置文件地址。
     */
    public String config;

    /**
     * Any upgradeType above 0 (1 or 2 per the field comment) counts as a new version; 0 or a
     * negative value does not.
     */
    public boolean hasNewVersion() {
        return upgradeType > 0;
    }

    @Override
    public String toString() {
        return "ConfigInfo{" +
            "upgradeType=" + upgradeType +
            ", configVersion=" + configVersion +
            ", targetVersionRange='" + targetVersionRange + '\'' +
            ", config='" + config + '\'' +
            '}';
    }
}
