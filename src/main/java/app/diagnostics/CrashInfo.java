package app.diagnostics;

/**
 * 崩溃信息，随线程转储一起记录。
 */
public class CrashInfo {
}
