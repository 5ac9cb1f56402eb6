package app.diagnostics;

import java.net.Proxy;
import java.util.Map;

/**
 * DownloadTask：分段下载的请求描述。
 */
public abstract class DownloadTask {

    public Proxy proxy;
    public String ipAddress;
    public String dnsName;

    public abstract String getURL();

    public abstract boolean isIPRequest();

    public abstract String getIPDNSName();

    public abstract Map<String, String> getRequestHead();

    public abstract Map<String, String> getParams();

    public abstract byte[] getEntityBytes();
}
