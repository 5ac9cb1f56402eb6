package app.updater.download;

import app.update.exception.UpdateException;

/**
 * 只关注于发生错误时的回调的监听器。
 */
public interface ErrorCallback {

    /**
     * 下载失败。
     *
     * @param exception 异常信息。
     */
    void onError(UpdateException exception);

}
