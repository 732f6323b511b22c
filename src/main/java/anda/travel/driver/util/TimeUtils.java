package anda.travel.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: a duration given in milliseconds as whole hours and the remaining minutes; a time
 * stamp in a pattern; a duration in ms as "mm:ss" or "h:mm:ss".
 */
public class TimeUtils {

    public static long getHour(double millis) {
        return (long) (millis / 3600000);
    }

    public static long getMinute(double millis) {
        return (long) (millis / 60000) % 60;
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDuration(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
