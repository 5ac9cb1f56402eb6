/*
 * Fields describing a patch package: versionCode, Wi-Fi need, upgrade type and text, and the
 * hotfix version, hash, URL and package id.
 */
package com.sf.appupdater.entity;

/**
 * 补丁数据实体
 */
public class PatchEntity {
    public int versionCode;
    public boolean needWifi;
    public int upgradeType;        // 升级类型
    public String upgradeContent;    // 升级内容
    /** 目标版本版本号 */
    public int hotfixVersionCode;
    public String hotfixVersionName;
    public String hotfixHash;
    public String hotfixUrl;              //下载地址
    public int hotfixPkgId; // patch 包的唯一标识
}
