/*
 * Holds the API paths as mutable static strings and rewrites them into full URLs when an
 * environment is chosen. Paths start relative; setEnvironment picks a host through hostOf, where a
 * system property overrides the per-environment host, and prefixes it to every path after
 * stripping the previous host, so repeated calls never stack hosts. Until setEnvironment runs,
 * baseUrl is null and the paths carry no host.
 */
package app.updater;

/**
 * 各接口的接入地址，按当前环境拼接主机地址。
 */
public class Endpoints {
    /**
     * Host applied by the last setEnvironment call; null before the first, which relative treats
     * as nothing to strip.
     */
    public static String baseUrl;
    public static Environment environment = Environment.PRODUCTION;
    public static final String HOST_PROPERTY = "appupdater.host";

    public static String checkVersionPath = "amp-core/appService/security/checkVersion";
    public static String reportTagPath = "amp-core/appService/security/reportTag";
    public static String pluginCheckPath = "amp-core/appService/security/pluginCheck";
    public static String hotfixCheckPath = "amp-core/appService/security/hotfixCheck";
    public static String configCheckPath = "amp-core/appService/security/configCheck";
    public static String reportEventPath = "amp-core/eventService/security/report";
    public static String feedbackAddPath = "amp-core/userFeedback/security/add";

    public static void setEnvironment(Environment env) {
        if (env == null) {
            throw new IllegalArgumentException("环境不能为null");
        }
        environment = env;
        String oldBase = baseUrl;
        baseUrl = hostOf(env);

        // Each call strips the host set by the previous call before prefixing the current one, so
        // every URL holds the host once.
        Endpoints.checkVersionPath = baseUrl + relative(Endpoints.checkVersionPath, oldBase);
        Endpoints.reportTagPath = baseUrl + relative(Endpoints.reportTagPath, oldBase);
        Endpoints.pluginCheckPath = baseUrl + relative(Endpoints.pluginCheckPath, oldBase);
        Endpoints.hotfixCheckPath = baseUrl + relative(Endpoints.hotfixCheckPath, oldBase);
        Endpoints.configCheckPath = baseUrl + relative(Endpoints.configCheckPath, oldBase);
        Endpoints.reportEventPath = baseUrl + relative(Endpoints.reportEventPath, oldBase);
        Endpoints.feedbackAddPath = baseUrl + relative(Endpoints.feedbackAddPath, oldBase);
    }

    /**
     * Removes oldBase from the front of path when present; a path that doesn't start with it, such
     * as one reassigned through its public field, is kept whole and gets the new host added in
     * front.
     */
    private static String relative(String path, String oldBase) {
        return oldBase != null && path.startsWith(oldBase) ? path.substring(oldBase.length()) : path;
    }

    /**
     * 配置接入主机: the host of env, or the value of the system property HOST_PROPERTY when it is
     * set (e.g. "http://127.0.0.1:8080/", ending in "/"), which then serves every environment.
     */
    public static String hostOf(Environment env) {
        // The property is read on each call, so it must be set before setEnvironment to take
        // effect.
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null) {
            return host;
        }
        // Any other value, PRODUCTION included, falls through to the last host.
        if (env == Environment.DEVELOPMENT) {
            return "http://10.118.52.41:8888/";
        } else if (env == Environment.SIT) {
            return "https://update-core.sit.example:40036/";
        }
        return "https://update-core.example/";
    }

    /**
     * Same three constants as Environment; setEnvironment accepts only Environment, not this type.
     */
    @Deprecated
    public enum LegacyEnvironment {
        /**
         * 开发环境
         */
        DEVELOPMENT,

        /**
         * 测试环境
         */
        SIT,

        /**
         * 生产环境
         */
        PRODUCTION
    }
}
