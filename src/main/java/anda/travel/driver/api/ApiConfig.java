/*
 * Holds the app's server URLs as static strings that stay empty until init runs. init picks the
 * gateway base, either the default or a system property override, and records that base without
 * its scheme in AppConfig.host. setHost then derives every endpoint URL from the same base.
 */
package anda.travel.driver.api;

import anda.travel.driver.common.AppConfig;

import android.text.TextUtils;

/**
 * 存储url链接
 */
public final class ApiConfig {
    private static String hostUrl = "";
    private static String baseUrl = "";
    private static String apiUrl = "";
    private static String driverUrl = "";

    private static String vcDriverUrl = "";
    private static String androidConfigUrl = "";
    private static String mainUrl = "";
    private static String registerUrl = "";
    public static String channel = "";
    private static String httpsScheme = "https://";
    private static String kfHost = "bms-kf.api.example";
    private static String kfUrl = httpsScheme + kfHost;
    private static String httpsPrefix = "https://";
    private static String gatewayPath = "bms.api.example/5_1_0/lycxgateway/";
    private static String gatewayUrl = httpsPrefix + gatewayPath;

    /**
     * Every derived URL is the base plus a fixed path. For a base B, getDriverUrl returns B +
     * "/api/v1/driver/" and getApiUrl returns B + "/api/".
     */
    private static void setHost(String host) {
        ApiConfig.hostUrl = host;
        ApiConfig.baseUrl = host;
        ApiConfig.mainUrl = host;
        ApiConfig.androidConfigUrl = host + "/api/driver/config/android";
        ApiConfig.driverUrl = host + "/api/v1/driver/";
        ApiConfig.vcDriverUrl = host + "/api/vc/driver/";
        ApiConfig.registerUrl = host + "/admin/driver/register.yueyue";
        ApiConfig.apiUrl = host + "/api/";
    }

    private ApiConfig() {
        // cannot be instantiated
    }

    public static void init() {
        // the system property driver.java.host (a base URL) points the app at another server
        String gatewayUrl = System.getProperty("driver.java.host", ApiConfig.gatewayUrl);
        // The default is non-empty, so this branch also runs when the property is unset, and the
        // initial kfHost is always replaced.
        if (gatewayUrl != null && !TextUtils.isEmpty(gatewayUrl)) {
            // The regex removes only a leading URI scheme and its "://", so kfHost keeps host,
            // port and path, while kfUrl keeps the full value.
            kfHost = gatewayUrl.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "");
            kfUrl = gatewayUrl;
        }
        AppConfig.host = kfHost; // 记录当前使用的host
        setHost(kfUrl);
    }

    /**
     * channel is also a public field, so it can be written without going through this setter.
     */
    public static void setChannel(String channel) {
        ApiConfig.channel = channel;
    }

    public static final String getVcDriverUrl() {
        return vcDriverUrl;
    }

    public static final String getAndroidConfigUrl() {
        return androidConfigUrl;
    }

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static final String getMainUrl() {
        return mainUrl;
    }

    public static String getRegisterUrl() {
        return registerUrl;
    }

    public static String getHostUrl() {
        return hostUrl;
    }

    public static final String getDriverUrl() {
        return driverUrl;
    }

}
