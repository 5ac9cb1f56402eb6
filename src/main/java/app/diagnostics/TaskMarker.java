package app.diagnostics;

/**
 * 任务标记接口。
 */
public interface TaskMarker {
}
