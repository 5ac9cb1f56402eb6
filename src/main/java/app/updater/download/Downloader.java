package app.updater.download;

import java.io.File;

/**
 * 下载器对象。
 */
public interface Downloader {

    /**
     * 从指定的url下载文件到指定文件。
     *
     * @param url      要下载的文件的网络地址。
     * @param file     存储文件的本地空间路径。
     * @param callback 下载的状态监听器。传null意味着不需要关心。
     */
    void download(String url, File file, DownloadCallback callback);
}
