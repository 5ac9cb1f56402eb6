/*
 * Options for AppUpdater.init, built with Builder: the caller sets the Builder's public fields or
 * calls setTinkerEnabled, then build copies them into a new UpdateConfig.
 */
package app.updater;

import android.content.Context;

/**
 * Description:AppUpdater初始化
 */

public class UpdateConfig {
    public Context context;
    public Environment environment;
    public boolean debug = false;
    public String appKey;
    public String appSecret;
    public String appCode;
    public boolean verbose;
    public boolean tinkerEnabled;
    public boolean recordSessionCount;

    private UpdateConfig(Builder builder) {
        this.context = builder.context;
        this.environment = builder.environment;
        this.debug = builder.debug;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.appCode = builder.appCode;
        this.verbose = builder.verbose;
        this.tinkerEnabled = builder.tinkerEnabled;
    }

    /**
     * Defaults are the PRODUCTION environment, a fixed appKey, and debug, verbose and hot fix off;
     * context starts null and must be set, since init uses it for the validity check and every
     * component.
     */
    public static class Builder {
        public boolean debug = false;
        public Context context;
        public Environment environment = Environment.PRODUCTION;
        public String appKey = "sf";
        public String appSecret;
        public String appCode;
        public boolean verbose;
        public boolean tinkerEnabled;

        /**
         * 是否启用Tinker热修复
         *
         */
        public Builder setTinkerEnabled(boolean enabled){
            // Enabling first checks that the Tinker hot-fix class is on the classpath and throws
            // if it is not; disabling skips the check.
            if (enabled){
                try {
                    Class.forName("com.tencent.tinker.lib.tinker.Tinker");
                } catch (Throwable ex){
                    throw new RuntimeException("没有引入Tinker依赖，无法使用Tinker热修复功能");
                }
            }
            this.tinkerEnabled = enabled;
            return this;
        }

        public UpdateConfig build() {
            return new UpdateConfig(this);
        }
    }
}
