/*
 * True only for one or more ASCII digits 0-9; an empty string gives false and null throws.
 */
package com.draroza.library.utils;

public final class NumericUtils {

    public static boolean isDigits(String number){
        String reg = "^[0-9]+$";
        return number.matches(reg);
    }
}
