/*
 * Downloads a url to a file on a background pool with OkHttp, resuming from the bytes already on
 * disk and retrying with growing delays. download registers one task per caller in listenersByUrl
 * and starts one DownloadRunnable per url. The runnable only posts messages, which DownloadHandler
 * decodes on the main looper and fans out to every registered task through the list-taking
 * callback methods. Finished and error messages remove the url's list, which lets the same url be
 * downloaded again. All callers of one url share the file given by the first caller.
 */
package app.updater.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.update.error.UpdateError;
import app.update.exception.DiskNoSpaceException;
import app.update.exception.UpdateException;
import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * 基于OkHttp的异步下载器，支持断点续传与重试。
 */
@SuppressWarnings("SameParameterValue")
public class OkHttpDownloader implements Downloader {
    /**
     * Message what codes read by DownloadHandler; FAILED_RETRY and FAILED_NO_SPACE travel in arg1
     * of an error message and pick the exception type.
     */
    static final int DOWNLOAD_ERROR = 1004;
    static final int DOWNLOAD_FINISHED = 1003;
    static final int DOWNLOAD_PROGRESS = 1002;
    static final int DOWNLOAD_STARTED = 1001;
    private static final int FAILED_RETRY = 1;
    private static final int FAILED_NO_SPACE = 2;
    /**
     * 键为url（理论上唯一地标记一个东西），
     * 值为对应的同一个任务的监听器。
     */
    public final HashMap<String, ArrayList<DownloadTask>> listenersByUrl;
    /**
     * 最大重试次数。
     * 单位为次，为负时按0处理。
     * 默认2次。
     */
    public int maxRetries = 2;
    /**
     * 毫秒。
     * <p>
     * 第一次重试前延迟的时间。
     * 默认10秒。
     */
    public long retryDelayMs = 1000 * 10;
    /**
     * 毫秒。每次重试增加的延迟。
     * <p>
     * 默认10秒。
     */
    public long retryBackoffMs = 1000 * 10;
    /**
     * Shared client with 20-second connect, read and write timeouts, used for both the length
     * probe and the ranged download.
     */
    public OkHttpClient httpClient;
    /**
     * DownloadHandler on the main looper; every worker-thread event passes through it, so listener
     * calls happen on the main thread.
     */
    public Handler handler;
    public ExecutorService executor;

    public OkHttpDownloader() {
        this(new Config());
    }

    public OkHttpDownloader(Config config) {
        listenersByUrl = new HashMap<>();
        // Without a configured executor a cached pool is used, so each url being downloaded at the
        // same time gets its own thread; threads are named OkHttpDownloader-thread-pool-1, -2 and
        // so on.
        executor = (config.executor == null)
                ? Executors.newCachedThreadPool(new NamedThreadFactory("OkHttpDownloader-thread-pool"))
                : config.executor;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        httpClient = builder.build();
        this.handler = new DownloadHandler(this, Looper.getMainLooper());
    }

    @Override
    public void download(String url, File file, DownloadCallback callback) {
        // Validation throws before anything is registered, so a rejected call leaves no task
        // behind.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url不能为空");
        }
        if (TextUtils.isEmpty(url) || !ImageLoader.isValidUrl(url)) {
            throw new IllegalArgumentException("url不合法");
        }
        if (file == null) {
            throw new IllegalArgumentException("file不能为null");
        }
        // The lock makes the lookup and insert atomic, so two callers for the same url can't both
        // start a runnable. A caller that joins an existing list after the start message was
        // handled never gets onStart. Its file argument is not written, and on success it receives
        // the first caller's file.
        synchronized (listenersByUrl) {
            ArrayList<DownloadTask> list = listenersByUrl.get(url);
            /*
             * 策略是一个url只有一个下载任务线程，通过监听器列表回调到多个调用方。
             */
            if (list != null) {// 已存在该url的任务下载请求。
                list.add(new DownloadTask(url, file, callback));// 暂不考虑判重。
            } else {// 不存在该url的任务下载请求。
                list = new ArrayList<>();
                listenersByUrl.put(url, list);
                DownloadTask task = new DownloadTask(url, file, callback);
                list.add(task);
                executor.execute(new DownloadRunnable(url, file));
            }
        }
    }

    public static class DownloadTask {
        public File file;
        public DownloadCallback callback;

        public DownloadTask(String url, File file, DownloadCallback callback) {
            this.file = file;
            this.callback = callback;
        }
    }

    public static class Config {
        public ExecutorService executor;
    }

    /**
     * Worker for one url: it probes the length, then loops over ranged requests until the file
     * holds the full length, space runs out, or retries run out. Each run posts one start message
     * and ends with one finished or one error message.
     */
    public class DownloadRunnable implements Runnable {
        /**
         * 重试次数。
         */
        public int retryCount;
        public String url;
        /**
         * 下载的目标文件。
         */
        public File file;

        public DownloadRunnable(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void run() {
            // Start is posted before any network work, so listeners see onStart even when the
            // length probe later fails.
            callbackStart(url);
            // Clamps a negative shared maxRetries to 0 for every later read; with 0, the first
            // failure ends the download.
            OkHttpDownloader.this.maxRetries = Math.max(0, OkHttpDownloader.this.maxRetries);
            // Total length of the resource; 0 means not yet known, and once positive it is kept
            // across retries instead of probing again.
            long target = 0;
            do {
                long total, current;
                if (file == null || !file.exists()) {
                    current = 0;
                } else {
                    current = file.length();//已经完成的
                }
                if (target <= 0) {
                    target = getContentLength();
                    if (target <= 0) {//如果接口异常或者失败，没有长度信息，就放弃本次检测，进入重试机制.
                        if (retryCount < maxRetries) {
                            // The delay grows linearly: with the defaults, retry 0 waits 10 s and
                            // retry 1 waits 20 s. After maxRetries failed probes the loop breaks
                            // and an error with FAILED_RETRY is sent.
                            long delay = retryDelayMs + (retryCount * retryBackoffMs);
                            try {
                                Thread.sleep(delay);
                            } catch (InterruptedException e) {
                                // An interrupt only cuts the wait short; the retry still happens.
                                e.printStackTrace();
                            }
                            retryCount++;
                            Logger.debug("Tag.AppUpdater", "getContentLength retryCount=" + retryCount + ", delay=" + delay);
                            continue;
                        } else {
                            break;
                        }
                    } else {
                        retryCount = 0;//拿到长度后重置重试次数，重新统计下载过程的重试。
                    }
                }

                // A file already at full length is reported finished with no download request.
                if (current == target && target != 0) {
                    callbackFinished(url);
                    return;
                }

                // 查看剩余空间是否小于文件需要下载的大小。
                total = target - current;
                // Requires more free space than the remaining bytes. For a 50 MB file with 20 MB
                // on disk, more than 30 MB must be free; otherwise a no-space error ends the run
                // without retrying.
                if (DeviceUtils.getSdcardFreeSpace() <= total) {// 如果剩余空间不够
                    callbackError(url, FAILED_NO_SPACE);
                    return;
                }

                RandomAccessFile randomAccessFile = null;
                Response response = null;
                Request request = null;
                // 开始下载
                try {
                    // 构造Request。
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    builder.header("RANGE", "bytes=" + current + "-");//增量请求，只适用于http。
                    ImageLoader.addHeaders(builder);
                    request = builder.build();
                    // 新建一个Call
                    Call call = httpClient.newCall(request);
                    // 获取响应
                    response = call.execute();
                    // A failed status or an exception falls through to the retry step below, which
                    // resumes from whatever length the file has reached by then.
                    if (response != null && response.isSuccessful()) {// 如果连接成功
                        if (current > 0 && response.code() != 206) {// 服务器未按范围返回，从头写入。
                            current = 0;
                        }
                        // Seeking to current makes resumed bytes land after the existing ones;
                        // when the server ignored the range, current is 0 and the file is
                        // overwritten from the start.
                        try {
                            //建立一个随机读取文件的对象
                            randomAccessFile = new RandomAccessFile(file, "rw");
                            //找到该文件下到位置
                            randomAccessFile.seek(current);
                            @SuppressWarnings({"DuplicateExpressions", "RedundantSuppression"})
                            boolean success = readBody(current, (int) (target), response, randomAccessFile);
                            // A response without a body returns false and is retried like any
                            // other failure.
                            if (success) {
                                callbackFinished(url);// 通知结果。
                                return;
                            }
                        } catch (IOException e) {
                            // 写入失败进入下次循环后，重试并进行断点续传。
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The response and file are closed on every path, including the success
                    // return, before the next attempt opens them again.
                    if (response != null) {
                        response.close();
                    }
                    ImageLoader.closeQuietly(randomAccessFile);
                }
                // Download retries use the same linear delay as the probe. retryCount is zeroed
                // whenever bytes arrive, so only consecutive attempts that make no progress count
                // against maxRetries.
                if (retryCount < maxRetries) {
                    long delay = retryDelayMs + (retryCount * retryBackoffMs);
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    retryCount++;
                    Logger.debug("Tag.AppUpdater", "download retryCount=" + retryCount + ", delay=" + delay);
                } else {
                    break;
                }
            } while (true);
            // Reached only after retries are exhausted, whether in the probe phase or the download
            // phase.
            callbackError(url, FAILED_RETRY);
        }

        /**
         * 把响应体写入文件，每隔1.5秒通知一次进度。
         *
         * @return 响应体为空时返回false，读完后返回true。
         */
        public final boolean readBody(long current, int total, Response response, RandomAccessFile randomAccessFile) throws IOException {

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return false;
            }
            BufferedSource bufferedSource = responseBody.source();
            // Reads 4 KB at a time, writing each chunk at the file's current position and
            // advancing current by the chunk length.
            byte[] buff = new byte[1024 * 4];
            int len;
            long iteration = System.currentTimeMillis();
            while ((len = bufferedSource.read(buff)) != -1) {
                retryCount = 0;// 读到数据即重置重试次数。
                randomAccessFile.write(buff, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                // Progress is limited to at most one message per 1.5 s, so the last bytes may go
                // unreported before the finished message.
                if (now - iteration > 1500) {//1.5秒。
                    // The argument order here is total then current, matching
                    // callbackProgress(String, int, int).
                    callbackProgress(url, total, (int) current);
                    iteration = now;
                }

            }
            return true;
        }

        /**
         * @return 文件长度，失败时为0。
         */
        private long getContentLength() {
            // Issues a plain GET without a range and reads only the declared body length before
            // closing. An error status, an exception or a missing body leaves 0, and an unknown
            // length gives OkHttp's -1; both send run into the retry path.
            long contentLength = 0;
            Response response = null;
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            try {
                response = httpClient.newCall(request).execute();
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        contentLength = body.contentLength();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (response != null) {
                    response.close();
                }
            }
            return contentLength;
        }
    }

    /**
     * Posts an error for the url, with arg1 holding FAILED_RETRY or FAILED_NO_SPACE.
     */
    private void callbackError(String url, int code) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_ERROR;
        msg.obj = url;
        msg.arg1 = code;
        handler.sendMessage(msg);
    }

    /**
     * 单线程执行。
     */
    void callbackError(ArrayList<DownloadTask> list, int code) {
        // Each non-null callback gets its own exception: FAILED_NO_SPACE maps to
        // DiskNoSpaceException, and any other code maps to a generic download error.
        for (DownloadTask task : list) {
            if (task.callback != null) {
                UpdateException exception;
                if (code == FAILED_NO_SPACE) {
                    exception = new DiskNoSpaceException();
                } else {
                    exception = new UpdateException(UpdateError.DOWNLOAD_UNKNOWN);
                }
                task.callback.onError(exception);
            }
        }
    }

    /**
     * Posted as the last message of a successful run; the handler then delivers the file and drops
     * the url's tasks.
     */
    private void callbackFinished(String url) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_FINISHED;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    private void callbackProgress(String url, int total, int current) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_PROGRESS;
        msg.arg1 = total;
        msg.arg2 = current;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    /**
     * 单线程执行
     */
    void callbackProgress(ArrayList<DownloadTask> list, int current, int total) {
        // Called from DownloadHandler with current and total already unpacked from the message.
        for (DownloadTask task : list) {
            if (task.callback != null) {
                task.callback.onProgress(current, total);
            }
        }
    }

    /**
     * 单线程执行
     */
    void callbackSuccess(ArrayList<DownloadTask> list) {
        for (DownloadTask task : list) {
            if (task.callback != null) {
                // Every task gets the first caller's file, which is the one that was written.
                task.callback.onSuccess(list.get(0).file);
            }
        }
    }

    private void callbackStart(String url) {
        Message msg = handler.obtainMessage();
        msg.what = DOWNLOAD_STARTED;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    /**
     * 单线程执行
     */
    void callbackStart(ArrayList<DownloadTask> list) {
        // Only tasks registered at the time the message is handled get onStart.
        for (DownloadTask task : list) {
            if (task.callback != null) {
                task.callback.onStart();
            }
        }
    }

}
