/*
 * Vibrates the device in on/off patterns through the system Vibrator. The last Vibrator fetched is
 * kept in a static field so that cancelVibration can stop it later.
 */
package anda.travel.driver.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

public class VibratorUtil {

    private static Vibrator vibrator;

    /**
     * 执行震动
     *
     * @param context  上下文
     * @param pattern  震动模式
     * @param isRepeat 是否重复
     */
    @SuppressLint("NewApi")
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Below API 11 hasVibrator does not exist, so a vibrator is assumed.
        boolean hasVibrator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? vibrator.hasVibrator() : true;
        if (hasVibrator) {
            // -1 不重复, 非-1为从pattern的指定下标开始重复
            vibrator.vibrate(pattern, isRepeat ? 1 : -1);
        }
    }

    /**
     * 取消震动
     */
    public static void cancelVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * 震动一次
     */
    public static void vibrate(Context context) {
        vibrateTimes(context, 1);
    }

    public static void vibrateTimes(Context context, int times) {
        if (times <= 0) {
            return;
        }
        // Any running vibration stops first, so calls do not stack.
        cancelVibration();
        // Each buzz takes two slots, a 500 ms wait and 500 ms on; times=2 gives {500,500,500,500}:
        // wait, buzz, wait, buzz.
        long[] pattern = new long[times * 2];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = 500;
        }
        vibratePattern(context, pattern, false);
    }
}
