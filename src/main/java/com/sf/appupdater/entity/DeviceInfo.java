/*
 * Plain holder of device facts (id, maker, model, OS and its version) alongside the app's version,
 * keys, channel, user and location, with no logic of its own.
 */
package com.sf.appupdater.entity;

public class DeviceInfo {
    public String deviceId;     //设备ID
    public String manufacture;   //设备制造商
    public String model;         //设备型号
    public int os;            //设备操作系统
    public String osVersion;      //设备版本，如"6.0.1"
    public int versionCode;     //本应用版本（大version）
    public String versionName;         //本应用版本
    public String appKey;
    public String appId;
    public String appCode;
    public String channel;
    public String userId;
    public String location;
}
