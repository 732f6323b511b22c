package anda.travel.driver.util;

/**
 * Splits a duration given in milliseconds into whole hours and the remaining minutes.
 */
public class TimeUtils {

    public static long getHour(double millis) {
        return (long) (millis / 3600000);
    }

    public static long getMinute(double millis) {
        return (long) (millis / 60000) % 60;
    }
}
