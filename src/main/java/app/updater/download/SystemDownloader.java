/*
 * Hands a download to Android's DownloadManager and follows it through a content observer on the
 * downloads table. download enqueues a request that writes into the given file with no visible
 * notification, then registers a DownloadObserver for the returned id. Each change notification
 * queries that one row and maps its status to the callback. The observer unregisters itself after
 * success or failure. Callbacks run on whichever thread delivers the notification, because the
 * observer has no Handler.
 */
package app.updater.download;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import app.report.ReportChecker;
import app.update.error.UpdateError;
import app.update.exception.DiskNoSpaceException;
import app.update.exception.UpdateException;
import app.updater.AppUpdater;
import app.util.Logger;

import java.io.File;

/**
 * 调用系统DownloadManager下载文件。
 */
public class SystemDownloader implements Downloader {

    /**
     * Table whose changes trigger the observer; descendants are included, so updates to individual
     * download rows are seen.
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    public Context context;

    public SystemDownloader(Context context) {
        this.context = context;
    }

    @Override
    public void download(String url, File file, DownloadCallback callback) {
        try {
            // Any failure here, including an enqueue rejection, is logged and reported to the
            // callback as an error.
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Request request = new Request(Uri.parse(url));
            //凭证逻辑
            String voucher = ReportChecker.generateVoucher();
            // The voucher and appCode headers are sent only when a voucher was produced; a null
            // voucher sends the request without them.
            if (voucher != null) {
                request.addRequestHeader("voucher", voucher);
                request.addRequestHeader("appCode", AppUpdater.getInstance().appCode);
            }
            request.setDestinationUri(Uri.fromFile(file));
            // VISIBILITY_HIDDEN keeps the system from showing its own download notification.
            request.setNotificationVisibility(Request.VISIBILITY_HIDDEN);
            long id = manager.enqueue(request);
            // The observer is registered after enqueue, so changes made before registration are
            // missed; any later notification still re-queries the current row.
            DownloadObserver observer = new DownloadObserver(context, manager, id, callback);
            context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, observer);
        } catch (Exception e) {
            Logger.error("DownloadManager", "e=" + e);
            if (callback != null) {
                callback.onError(new UpdateException(UpdateError.DOWNLOAD_UNKNOWN));
            }
        }
    }

    public static class DownloadObserver extends ContentObserver {
        public Context context;
        public DownloadManager manager;
        public DownloadCallback callback;
        /**
         * Guards onStart so it fires on the first running status only; it stays false while the
         * callback is null.
         */
        public boolean started;
        public Query query;

        public DownloadObserver(Context context, DownloadManager manager, long id, DownloadCallback callback) {
            // A null Handler makes onChange run directly on the notifying thread.
            super(null);
            this.context = context;
            this.manager = manager;
            this.callback = callback;
            this.query = new Query();
            query.setFilterById(id);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Queries only the enqueued id; if the row is absent, moveToFirst is false and nothing
            // happens.
            Cursor cursor = manager.query(query);
            if (cursor == null) {
                return;
            }
            try {
                if (cursor.moveToFirst()) {
                    long current = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // 下载成功
                            if (callback != null) {
                                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                // COLUMN_LOCAL_URI holds a file uri, and its path becomes the File
                                // given to onSuccess.
                                String path = Uri.parse(uri).getPath();
                                callback.onSuccess(new File(path));
                            }
                            // Unregistering after success or failure stops further queries;
                            // pending and paused statuses keep the observer registered and are
                            // only logged.
                            context.getContentResolver().unregisterContentObserver(this);
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            // 下载中。
                            if (!started) {
                                if (callback != null) {
                                    callback.onStart();
                                    started = true;
                                }
                            }
                            // DownloadManager reports -1 as the total until the size is known, so
                            // progress waits for a real value.
                            if (total != -1) {
                                if (callback != null) {
                                    callback.onProgress(current, total);
                                }
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            // STATUS_FAILED。失败
                            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                            UpdateException exception;
                            // Only ERROR_INSUFFICIENT_SPACE maps to DiskNoSpaceException; any
                            // other reason becomes a generic download error.
                            if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                                //磁盘空间不足。
                                exception = new DiskNoSpaceException();
                            } else {
                                exception = new UpdateException(UpdateError.DOWNLOAD_UNKNOWN);
                            }
                            if (callback != null) {
                                callback.onError(exception);
                            }
                            context.getContentResolver().unregisterContentObserver(this);
                            break;
                    }
                    Logger.debug("Tag.AppUpdater", "current=" + current);
                    Logger.debug("Tag.AppUpdater", "total=" + total);
                    Logger.debug("Tag.AppUpdater", "status=" + status);
                }
            } finally {
                cursor.close();
            }
        }
    }

}
