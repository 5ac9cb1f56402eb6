/*
 * Downloads one HTTP resource from a byte offset and streams the body to a DownloadListener in
 * chunks of at most 1024 bytes. The constructor builds a ConnectionWorker from the task's address,
 * host name and proxy, then seeds its start offset and end bound. download opens the connection,
 * sends a Range header from that offset, writes any request body, and reads until end of stream,
 * the bound, an interrupt or stop. The outcome is reported through onFinish, onStop or
 * onException.
 */
package app.diagnostics;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.util.Map;

/**
 * 提供了HTTP分段下载功能
 */
public class HttpDownloader {

    public DownloadTask task;
    public ConnectionWorker worker;

    /**
     * offset seeds the worker's downloaded count, which both the Range header and every onDownload
     * position start from; end becomes rangeEnd.
     */
    public HttpDownloader(DownloadTask downloadTask, long offset, long end, boolean isHttps) {
        this.task = downloadTask;
        Proxy proxy = downloadTask.proxy;
        if (proxy == null) {
            proxy = null;
        }
        worker = new ConnectionWorker(downloadTask.ipAddress, downloadTask.dnsName, proxy, isHttps);
        worker.rangeEnd = end;
        worker.downloaded = offset;
    }

    public interface DownloadListener {

        void onDownload(byte[] data, long downloaded);

        void onFinish();

        void onStop();

        void onException(Throwable e);
    }

    public void stop() {
        // Only sets a flag; the read loop in download checks it before its next read and then
        // reports onStop instead of onFinish.
        worker.stopped = true;
    }

    public void download(DownloadListener listener) {
        ConnectionWorker connectionWorker = worker;
        String url = task.getURL();
        boolean ipRequest = task.isIPRequest();
        String ipDnsName = task.getIPDNSName();
        Map<String, String> requestHead = task.getRequestHead();
        Map<String, String> params = task.getParams();
        byte[] entityBytes = task.getEntityBytes();
        // A null listener returns before any connection is opened, so no request is sent.
        if (listener == null) {
            return;
        }
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            String query = ConnectionWorker.buildQuery(params);
            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append(url);
            if (query != null) {
                urlBuffer.append("?");
                urlBuffer.append(query);
            }
            boolean hasEntity = entityBytes != null && entityBytes.length > 0;
            connection = connectionWorker.openConnection(urlBuffer.toString(), ipRequest, ipDnsName, requestHead, hasEntity);
            // The Range header asks for everything from the current downloaded count, so a worker
            // that has already advanced resumes where it left off.
            connection.setRequestProperty("RANGE", "bytes=" + connectionWorker.downloaded + "-");
            if (hasEntity) {
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(entityBytes);
                outputStream.close();
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            // A status other than 200 or 206 is reported and the download ends without reading the
            // body.
            if (responseCode != 200 && responseCode != 206) {
                listener.onException(new NetworkException("\u7f51\u7edc\u5f02\u5e38\u539f\u56e0\uff1a"
                        + connection.getResponseMessage() + " \u7f51\u7edc\u5f02\u5e38\u72b6\u6001\u7801\uff1a"
                        + responseCode));
                return;
            }
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            while (!Thread.interrupted() && !connectionWorker.stopped) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read <= 0) {
                    break;
                }
                // rangeEnd 为 -1 时不限制结束位置
                long rangeEnd = connectionWorker.rangeEnd;
                // The bound is checked against the chunk's starting offset before delivery, so a
                // chunk that straddles rangeEnd is passed whole and only the next one is dropped.
                if (rangeEnd != -1L && connectionWorker.downloaded >= rangeEnd) {
                    break;
                }
                // A full read hands over the shared buffer itself, which the next read overwrites,
                // so a listener that keeps the data must copy it; shorter reads get a fresh array
                // of exactly read bytes.
                if (read == 1024) {
                    listener.onDownload(buffer, connectionWorker.downloaded);
                } else {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    listener.onDownload(chunk, connectionWorker.downloaded);
                }
                // Advanced after the callback, so onDownload receives each chunk's starting
                // offset: reads of 1024 then 300 from offset 0 report 0 and 1024, leaving 1324.
                connectionWorker.downloaded += (long) read;
            }
            // An interrupt or end of stream without stop counts as finished.
            if (connectionWorker.stopped) {
                listener.onStop();
            } else {
                listener.onFinish();
            }
        } catch (Throwable e) {
            listener.onException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorReporter.report(e, "ht", "mdr");
                } catch (Throwable e) {
                    ErrorReporter.report(e, "ht", "mdr");
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable e) {
                    ErrorReporter.report(e, "ht", "mdr");
                }
            }
        }
    }


}
