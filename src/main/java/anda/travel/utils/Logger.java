/*
 * Static log front that sends debug, info, warn and error lines to android.util.Log, all gated by
 * one process-wide flag. The tag is "Logger" unless one is passed. Most methods are aliases of d
 * or error.
 */
package anda.travel.utils;

import android.util.Log;

/**
 * The base library's log: writes to android.util.Log while debug is on.
 */
public class Logger {
    private static final String TAG = "Logger";
    /**
     * Logging stays on until setDebug(false) is called.
     */
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log always gets a non-null
        // string.
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void error(String msg) {
        if (debug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void print(String msg) {
        d(TAG, msg);
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void warn(String msg) {
        if (debug) Log.w(TAG, String.valueOf(msg));
    }
}
