package anda.travel.driver.ly_driver.floatwindow;

import android.content.Context;
import android.os.Build;

/**
 * MIUI asks for the overlay permission on its own screen; elsewhere the system one is used.
 */
class Miui {
    static boolean isMiuiRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static void requestPermission(Context context, PermissionListener listener) {
        FloatActivity.requestPermission(context, listener);
    }
}
