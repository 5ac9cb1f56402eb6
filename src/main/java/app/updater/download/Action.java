package app.updater.download;

/**
 * 对任务行为的定义。
 */
public interface Action {

    /**
     * 执行此次Action。
     */
    void perform();
}
