/*
 * Reads device and app identifiers from Build, TelephonyManager and WifiManager. It either returns
 * them one at a time or bundles them, through buildDeviceParams, into a RequestParams.Builder
 * under the keys deviceToken, deviceVersion, appVersion and mac. All methods are static and keep
 * no state.
 */
package anda.travel.driver.util;

import anda.travel.network.RequestParams;
import anda.travel.utils.VersionUtil;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public
class DeviceUtil {
    /**
     * 构建设备相关的Params
     */
    public static RequestParams.Builder buildDeviceParams(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        //获取设备ID
        String deviceToken = telephonyManager.getDeviceId();
        // Same "MODEL -- RELEASE" format as getDeviceDescription.
        String deviceVersion = Build.MODEL + " -- " + Build.VERSION.RELEASE;
        String appVersion = VersionUtil.getVersionName(context);
        // The MAC comes from the current Wi-Fi connection info.
        String mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("deviceToken", deviceToken)
                .putParam("deviceVersion", deviceVersion)
                .putParam("appVersion", appVersion)
                .putParam("mac", mac);
        // The builder is returned unbuilt so callers can add more params first.
        return builder;
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return 概要的描述字符串
     */
    public static String getDeviceDescription() {
        return Build.MODEL + " -- " + Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        //获取设备ID
        return telephonyManager.getDeviceId();
    }

    public static String getVersionName() {
        // A fixed string; buildDeviceParams reads the app version from VersionUtil instead.
        return "1.0";
    }
}
