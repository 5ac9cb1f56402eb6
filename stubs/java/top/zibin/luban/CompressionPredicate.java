/*
 * Stand-in for Luban's CompressionPredicate: whether the image at this path is compressed at all
 * (otherwise the original file is handed back).
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
