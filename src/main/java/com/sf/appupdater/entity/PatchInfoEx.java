/*
 * Pairs a current PatchInfo with a previous one, storing both constructor references as given.
 */
package com.sf.appupdater.entity;

public class PatchInfoEx {
    public PatchInfo currentPatchInfo;
    public PatchInfo prePatchInfo;

    public PatchInfoEx(PatchInfo currentPatchInfo, PatchInfo prePatchInfo) {
        this.currentPatchInfo = currentPatchInfo;
        this.prePatchInfo = prePatchInfo;
    }
}
