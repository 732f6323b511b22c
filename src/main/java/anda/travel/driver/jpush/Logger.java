/*
 * Thin wrappers over android.util.Log at five levels. Each call goes through only while
 * LOG_ENABLED is true, so setting that constant to false silences every method at once.
 */
package anda.travel.driver.jpush;

import android.util.Log;

/**
 * 打印日志输出类
 */
public class Logger {
    private static final boolean  LOG_ENABLED = true;

    public static void error(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.e(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.i(tag, msg);
        }

    }

    public static void verbose(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.v(tag, msg);
        }

    }

    public static void warn(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.w(tag, msg);
        }
    }

}
