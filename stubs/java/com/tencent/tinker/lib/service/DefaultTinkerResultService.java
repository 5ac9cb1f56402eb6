/*
 * Stand-in for Tinker's DefaultTinkerResultService (the service told the result of a patch):
 * the app's SfHotfixResultService extends it and calls none of its members.
 */
package com.tencent.tinker.lib.service;

/**
 * Extends Object here; Tinker's is an Android Service.
 */
public class DefaultTinkerResultService {
}
