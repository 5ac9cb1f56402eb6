/*
 * Callback run once a task ends, whether it succeeded or failed.
 */
package app.updater.download;

/**
 * 任务完成后的监听器，与错误、成功无关，只处理无论成功失败都需要处理的逻辑情况。
 */
public interface CompleteListener {
    void onComplete();
}
