/*
 * Reads the app's versionName from the package manager. It gives an empty text when the name is
 * absent or the package lookup fails.
 */
package anda.travel.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version as the package manager gives it.
 */
public class VersionUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
