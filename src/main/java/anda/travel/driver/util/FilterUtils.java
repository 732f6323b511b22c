package anda.travel.driver.util;

/**
 * Cleans typed text.
 */
public class FilterUtils {
    /** Keeps what an id card number may hold: digits and X, at most 18 characters. */
    public static String filterIdCard(String s) {
        if (s == null) {
            return "";
        }
        String kept = s.replaceAll("[^0-9xX]", "");
        return kept.length() > 18 ? kept.substring(0, 18) : kept;
    }
}
