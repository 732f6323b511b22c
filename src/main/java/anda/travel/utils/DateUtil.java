/*
 * Formats dates with SimpleDateFormat in the device locale; a new formatter is made on each call.
 */
package anda.travel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtil {
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateTime(Long time) {
        // A null time gives an empty text; otherwise the milliseconds are formatted as month, day,
        // hour and minute in the default time zone.
        return time == null ? "" : format(new Date(time), "MM月dd日 HH:mm");
    }
}
