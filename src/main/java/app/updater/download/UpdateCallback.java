package app.updater.download;

/**
 * App更新回调接口
 */
public interface UpdateCallback<T> {
    /**
     * app没有更新
     */
    void onNoUpdate();

    /**
     * 更新检测失败，比如网络请求出错
     */
    void onCheckFailed();

    /**
     * 有新的升级包
     */
    void onUpgrade(Action action, T info);

    /**
     * 有新的回滚包
     */
    void onRollback(Action action, T info);

}
