package anda.travel.driver.util;

/**
 * Splits a duration given in hours into whole hours and the remaining minutes.
 */
public class TimeUtils {

    public static int getHour(double hours) {
        return (int) hours;
    }

    public static int getMinute(double hours) {
        return (int) Math.round((hours - (int) hours) * 60);
    }
}
