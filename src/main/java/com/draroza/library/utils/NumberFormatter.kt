/*
 * Turns doubles and numeric strings into display text with either exactly two decimals or up to
 * two decimals, and computes a plain percentage.
 */
package com.draroza.library.utils

import android.text.TextUtils

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 数字格式化工具
 */
object NumberFormatter {

    fun formatTwoDecimals(value: Double?): String = formatNumber(value, true)

    fun formatNumber(value: Double?, twoDecimal: Boolean): String {
        // Null and exactly zero short-circuit to fixed strings, so both print as "0.00" or "0".
        if (value == null || value == 0.0) {
            return if (twoDecimal) "0.00" else "0"
        }
        return if (twoDecimal) {
            DecimalFormat("0.00").format(value)
        } else {
            // "#.##" drops trailing zeros, so 3.5 gives "3.5" and 3.456 gives "3.46".
            DecimalFormat("#.##").format(value)
        }
    }

    fun formatNumberString(value: String?, twoDecimal: Boolean): String {
        return try {
            if (!TextUtils.isEmpty(value)) {
                // A non-numeric string throws here and falls into the catch, giving the same zero
                // text as an empty string.
                formatNumber(value!!.toDouble(), twoDecimal)
            } else {
                if (twoDecimal) "0.00" else "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (twoDecimal) "0.00" else "0"
        }
    }

    fun calculatePercent(value: Int, total: Int): Float {
        val percentFormat = NumberFormat.getInstance()
        percentFormat.maximumFractionDigits = 2
        // Float division with no rounding: 1 of 3 gives about 33.333332, and a total of 0 gives
        // Infinity or NaN.
        return value / total.toFloat() * 100
    }
}
