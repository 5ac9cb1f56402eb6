/*
 * Update description for the app package, with optional diff-patch data. It has three checks
 * derived from upgradeType and the diff fields.
 */
package com.sf.appupdater.entity;

import android.text.TextUtils;

public class UpdateInfo {
    public int upgradeType;      //更新类型
    public String appUrl;             //下载地址
    public int versionCode;          //本应用版本（大）
    public String versionName;              //本应用版本
    public long appSize;             //安装包大小
    public String appHash;            //安装包hash
    public String upgradeContent;                 //升级内容
    public boolean needWifi;   //是否需要wifi 自动下载更新
    public boolean silent;

    /**
     * Every new instance starts as ignorable unless a caller sets this to false.
     */
    public boolean ignorable = true;

    //--------------diff patch 相关信息--------------
    public String diffUrl;  //patch文件下载的url
    public String diffHash; //patch文件的hash。
    public long diffSize; //patch文件的file size （字节）

    /**
     * A diff counts only when both diffUrl and diffHash are non-null and non-empty; diffSize plays
     * no part.
     */
    public boolean hasDiff() {
        return !TextUtils.isEmpty(diffUrl) && !TextUtils.isEmpty(diffHash);
    }
    public boolean hasNewVersion() {
        return upgradeType > 0;
    }

    /**
     * For example, upgradeType 1 is a new version but not forced, 2 is both new and forced, and 0
     * is neither.
     */
    public boolean isForce() {
        return upgradeType == 2;
    }
}
