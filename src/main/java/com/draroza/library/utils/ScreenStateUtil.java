/*
 * Classifies the device state as screen on with the app in front (1), screen on with the app
 * behind (2), or screen off (3). It combines a PowerManager check with a foreground check from a
 * utility library.
 */
package com.draroza.library.utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * desc：屏幕和app的状态
 */
public class ScreenStateUtil {
    /**
     * 1 屏幕亮，app前台
     * 2 屏幕亮，app后台
     * 3 屏幕暗
     */
    public static int getScreenState(Context context){
        // The screen check comes first, so a dark screen returns 3 whatever the app state.
        if (!isScreenInteractive(context))
            return 3;
        else if (isAppBackground(context))
            return 2;
        else return 1;
    }

    public static boolean isAppBackground(Context context) {
        // Foreground state comes from AppUtils and is negated, so true means the app is in the
        // background.
        return !com.blankj.utilcode.util.AppUtils.isAppForeground(); // app前后台 false前台 true后台
    }
    public static boolean isScreenInteractive(Context context)
    {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older releases fall back to isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
        {
            return pm.isInteractive();
        } else
        {
            return pm.isScreenOn();
        }
    }
}
