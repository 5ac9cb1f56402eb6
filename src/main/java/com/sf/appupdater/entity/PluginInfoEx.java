/*
 * Pairs a current PluginInfo with a previous one; both references are stored exactly as passed to
 * the constructor.
 */
package com.sf.appupdater.entity;

public class PluginInfoEx {
    public PluginInfo currentPluginInfo;
    public PluginInfo prePluginInfo;

    public PluginInfoEx(PluginInfo currentPluginInfo, PluginInfo prePluginInfo) {
        this.currentPluginInfo = currentPluginInfo;
        this.prePluginInfo = prePluginInfo;
    }
}
