package app.diagnostics;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * ConnectionWorker：打开HTTP连接并记录分段下载的进度。
 */
public class ConnectionWorker {

    public long rangeEnd = -1L;
    public long downloaded;
    public volatile boolean stopped;

    private final String ip;
    private final String dnsName;
    private final Proxy proxy;
    private final boolean https;

    public ConnectionWorker(String ip, String dnsName, Proxy proxy, boolean https) {
        this.ip = ip;
        this.dnsName = dnsName;
        this.proxy = proxy;
        this.https = https;
    }

    /**
     * IP请求连接到ip，并以ipDnsName作为Host。
     */
    public HttpURLConnection openConnection(String url, boolean ipRequest, String ipDnsName,
                                            Map<String, String> requestHead, boolean hasEntity) throws IOException {
        URL target = new URL(url);
        if (ipRequest && !TextUtils.isEmpty(ip)) {
            target = new URL(target.getProtocol(), ip, target.getPort(), target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) (proxy == null
                ? target.openConnection() : target.openConnection(proxy));
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (requestHead != null) {
            for (Map.Entry<String, String> entry : requestHead.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (ipRequest && !TextUtils.isEmpty(ipDnsName)) {
            connection.setRequestProperty("Host", ipDnsName);
        }
        if (https && ipRequest && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String host, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(dnsName, session);
                }
            });
        }
        if (hasEntity) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
        }
        return connection;
    }

    /**
     * 参数拼成 k=v&k=v，无参数时为 null。
     */
    public static String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return query.toString();
    }
}
