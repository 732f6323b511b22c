package anda.travel.utils;

/**
 * Null-safe reads of boxed and text values: null becomes "" or 0.
 */
public class TypeUtil {
    public static String getString(String s) {
        return s == null ? "" : s;
    }

    public static String getValue(String s) {
        return getString(s);
    }

    public static String safeString(String s) {
        return getString(s);
    }

    public static double getDouble(Double d) {
        return d == null ? 0 : d;
    }

    public static double toDouble(Double d) {
        return getDouble(d);
    }

    public static double safeDouble(Double d) {
        return getDouble(d);
    }

    public static long getLong(Long l) {
        return l == null ? 0L : l;
    }

    /** A Number gives its int value, a text its parsed value; anything else (or unparsable) 0. */
    public static int getInt(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        if (o instanceof String) {
            try {
                return Integer.parseInt(((String) o).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
