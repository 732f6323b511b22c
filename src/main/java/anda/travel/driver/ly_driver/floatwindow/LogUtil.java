package anda.travel.driver.ly_driver.floatwindow;

import android.util.Log;

/**
 * Log of the float window.
 */
class LogUtil {
    private static final String TAG = "FloatWindow";

    static void log(String msg) {
        Log.d(TAG, msg);
    }
}
