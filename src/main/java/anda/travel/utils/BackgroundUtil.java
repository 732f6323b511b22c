/*
 * Reports the app's state as 1 (foreground), 2 (background) or 3 (screen locked). The lock is
 * checked first, so a locked screen gives 3 even when the app's process is in front. Background is
 * judged from the running process list: the entry whose process name equals the package name must
 * have foreground importance, or the app counts as background.
 */
package anda.travel.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import java.util.List;

/**
 * Where the app stands for the user: getAppStatus gives 1 (in front), 2 (in the background) or
 * 3 (screen locked).
 */
public class BackgroundUtil {
    public static int getAppStatus(Context context) {
        if (isScreenLocked(context)) {
            return 3;
        }
        return isInBackground(context) ? 2 : 1;
    }

    public static boolean isInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When there is no activity manager or no process list, the app counts as background.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // When no process matches the package name, the app is also treated as background.
        return true;
    }

    public static boolean isBackground(Context context) {
        return isInBackground(context);
    }

    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
