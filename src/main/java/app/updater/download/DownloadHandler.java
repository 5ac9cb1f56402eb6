/*
 * Runs on the main looper and turns worker-thread messages from OkHttpDownloader into listener
 * calls for every task registered under the message's url. Each message carries the url in obj.
 * Finished and error messages also drop that url's task list, so a later download of the same url
 * starts a new transfer instead of joining a finished one.
 */
package app.updater.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * 用于处理下载任务返回的消息的主线程Handler。
 * 下载在非主线程进行，而任务状态回调丢进主线程Looper的消息队列处理。
 */
public class DownloadHandler extends Handler {
    public final OkHttpDownloader downloader;

    public DownloadHandler(OkHttpDownloader okHttpDownloader, Looper mainLooper) {
        super(mainLooper);
        this.downloader = okHttpDownloader;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Messages whose url has no task list, because it already finished or was never
        // registered, are dropped.
        String url = (String) msg.obj;
        if (url == null) return;
        ArrayList<OkHttpDownloader.DownloadTask> list = downloader.listenersByUrl.get(url);
        if (list == null) {
            return;
        }
        switch (msg.what) {
            case OkHttpDownloader.DOWNLOAD_STARTED: {
                downloader.callbackStart(list);
                break;
            }
            case OkHttpDownloader.DOWNLOAD_PROGRESS: {
                // Progress messages pack total into arg1 and current into arg2, matching the
                // sender.
                int total = msg.arg1;
                int current = msg.arg2;
                downloader.callbackProgress(list, current, total);
                break;
            }
            case OkHttpDownloader.DOWNLOAD_FINISHED: {
                downloader.callbackSuccess(list);
                synchronized (downloader.listenersByUrl) {
                    downloader.listenersByUrl.remove(url);
                }
                break;
            }
            case OkHttpDownloader.DOWNLOAD_ERROR: {
                int code = msg.arg1;
                downloader.callbackError(list, code);
                synchronized (downloader.listenersByUrl) {
                    downloader.listenersByUrl.remove(url);
                }
                break;
            }
        }
    }
}
