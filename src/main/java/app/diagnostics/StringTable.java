package app.diagnostics;

/**
 * 诊断代码共用的字符串表。
 */
public final class StringTable {

    public static String[] values = new String[0];
}
