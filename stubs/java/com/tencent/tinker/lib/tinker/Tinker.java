/*
 * Stand-in for Tinker's Tinker class: UpdateConfig.Builder.setTinkerEnabled only looks it up by
 * name to learn that Tinker is on the classpath, and calls none of its members.
 */
package com.tencent.tinker.lib.tinker;

public class Tinker {
}
