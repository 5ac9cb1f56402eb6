package app.updater.download;

import app.update.exception.UpdateException;

import java.io.File;

/**
 * 下载状态监听器。
 */
public interface DownloadCallback {

    /**
     * 开始下载。
     */
    void onStart();

    /**
     * 下载失败。
     *
     * @param e 更新时的异常信息。
     */
    void onError(UpdateException e);

    /**
     * 下载中。
     */
    void onProgress(long current, long total);

    /**
     * 下载成功。
     *
     * @param file 文件路径
     */
    void onSuccess(File file);

}
