package com.sf.appupdater.entity;

/**
 * 补丁数据类
 */
public class PatchInfo {
    /**
     * Patch description plus localPath for the downloaded file.
     */
    public int upgradeType;   //升级类型
    public boolean needWifi;  // 是否仅限 wifi 情况下更新
    public String upgradeContent;   //升级内容
    /** 目标版本版本号 */
    public int hotfixVersionCode;
    public String hotfixVersionName;
    public String hotfixHash;
    public String hotfixUrl;  //下载地址
    public String localPath;
    public int versionCode;
    public int hotfixPkgId; // patch 包的唯一标识
}
