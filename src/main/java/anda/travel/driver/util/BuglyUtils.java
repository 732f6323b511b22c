/*
 * Starts the Bugly crash report with the given app id and a default user strategy.
 */
package anda.travel.driver.util;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reports through Tencent Bugly.
 */
public class BuglyUtils {
    public static void init(Context context, String appId, int iconRes, Class<?> mainActivity) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The third argument, false, keeps the library's debug mode off.
        CrashReport.initCrashReport(context, appId, false, strategy);
    }
}
