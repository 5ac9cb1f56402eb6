package com.sf.appupdater.tinkerpatch.service;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * 热修复结果
 */
public class SfHotfixResultService extends DefaultTinkerResultService {
}
