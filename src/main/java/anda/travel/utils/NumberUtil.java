package anda.travel.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Formats numbers for display: money and distances with at most two decimals.
 */
public class NumberUtil {

    /** Two decimals at most, without trailing zeros: 98.5, 100. */
    public static String format(double value) {
        return format(value, false);
    }

    /** keepZeros: always two decimals (98.50); else trailing zeros dropped (98.5). */
    public static String format(double value, boolean keepZeros) {
        DecimalFormat df = new DecimalFormat(keepZeros ? "0.00" : "0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /** Money: always two decimals. */
    public static String formatMoney(double value) {
        return format(value, true);
    }

    public static String formatNumber(double value, boolean keepZeros) {
        return format(value, keepZeros);
    }

    public static String formatAmount(double value, boolean keepZeros) {
        return format(value, keepZeros);
    }

    /** Two decimals: 45.50 (the fare screens). */
    public static String formatDecimal(double value) {
        return format(value, true);
    }
}
