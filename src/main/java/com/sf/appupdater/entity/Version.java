/*
 * Deprecated pair of a previous version code and a current version, both set by the constructor.
 */
package com.sf.appupdater.entity;

@Deprecated
public class Version {
    public int preVersionCode;
    public int currentVersion;

    public Version(int preVersionCode, int currentVersion) {
        this.preVersionCode = preVersionCode;
        this.currentVersion = currentVersion;
    }
}
