package app.updater;

/**
 * 各接口的接入地址，按当前环境拼接主机地址。
 */
public class Endpoints {
    public static String baseUrl;
    public static Environment2 environment = Environment2.PRODUCTION;

    /**
     * Relative paths until setEnvironment prefixes the host; after that they hold full URLs.
     */
    public static String checkVersionPath = "amp-core/appService/security/checkVersion";
    public static String reportTagPath = "amp-core/appService/security/reportTag";
    public static String pluginCheckPath = "amp-core/appService/security/pluginCheck";
    public static String hotfixCheckPath = "amp-core/appService/security/hotfixCheck";
    public static String configCheckPath = "amp-core/appService/security/configCheck";
    public static String reportEventPath = "amp-core/eventService/security/report";
    public static String feedbackAddPath = "amp-core/userFeedback/security/add";

    /**
     * Sets the host for the environment and turns each path into a full URL.
     */
    public static void setEnvironment(Environment2 env) {
        // Null is rejected before any static field changes.
        if (env == null) {
            throw new IllegalArgumentException("环境不能为null");
        }
        environment = env;

        // 配置接入主机
        if (env == Environment2.DEVELOPMENT) {
            baseUrl = "http://10.118.52.41:8888/";
        } else if (environment == Environment2.SIT) {
            baseUrl = "https://update-core.sit.example:40036/";
        } else if (environment == Environment2.PRODUCTION) {
            baseUrl = "https://update-core.example/";
        }

        // Each call prefixes the current value again, so a second call yields the host twice in
        // every URL.
        Endpoints.checkVersionPath = baseUrl + Endpoints.checkVersionPath;
        Endpoints.reportTagPath = baseUrl + Endpoints.reportTagPath;
        Endpoints.pluginCheckPath = baseUrl + Endpoints.pluginCheckPath;
        Endpoints.hotfixCheckPath = baseUrl + Endpoints.hotfixCheckPath;
        Endpoints.configCheckPath = baseUrl + Endpoints.configCheckPath;
        Endpoints.reportEventPath = baseUrl + Endpoints.reportEventPath;
        Endpoints.feedbackAddPath = baseUrl + Endpoints.feedbackAddPath;
    }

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
