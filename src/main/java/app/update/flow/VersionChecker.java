package app.update.flow;

/**
 * 检查版本更新的逻辑。
 */
public interface VersionChecker {
}
