/*
 * Lists the server environments that Endpoints maps to hosts.
 */
package app.updater;

public enum Environment {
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
