package anda.travel.utils;

import java.util.Locale;

/**
 * Formats numbers for display.
 */
public class NumberUtil {

    /** An amount of money with two decimals; null shows as 0.00. */
    public static String formatMoney(Double value) {
        return String.format(Locale.CHINA, "%.2f", value == null ? 0d : value);
    }
}
