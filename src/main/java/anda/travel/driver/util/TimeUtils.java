package anda.travel.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: a duration in hours as whole hours and the remaining minutes; a time stamp in a
 * pattern; a duration in ms as "mm:ss" or "h:mm:ss".
 */
public class TimeUtils {

    public static int getHour(double hours) {
        return (int) hours;
    }

    public static int getMinute(double hours) {
        return (int) Math.round((hours - (int) hours) * 60);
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
