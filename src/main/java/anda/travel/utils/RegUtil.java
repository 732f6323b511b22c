package anda.travel.utils;

import android.text.TextUtils;

/**
 * Checks of typed text.
 */
public class RegUtil {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String s) {
        return !TextUtils.isEmpty(s) && s.matches("1\\d{10}");
    }
}
