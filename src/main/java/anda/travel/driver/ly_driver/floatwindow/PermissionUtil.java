package anda.travel.driver.ly_driver.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps.
 */
class PermissionUtil {
    static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Right after the settings screen the answer can lag; asked the same way. */
    static boolean hasPermissionOnActivityResult(Context context) {
        return hasPermission(context);
    }
}
