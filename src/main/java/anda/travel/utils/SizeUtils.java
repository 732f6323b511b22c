/*
 * Turns a byte count into text in steps of 1024. Below 1024 it shows plain bytes, then K and M
 * with one decimal and G with two.
 */
package anda.travel.utils;

import java.util.Locale;

/**
 * Byte counts as people read them (B, K, M, G).
 */
public class SizeUtils {

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // For example, 1536 bytes gives 1536 / 1024 = 1.5, shown as "1.5K".
            return String.format(Locale.CHINA, "%.1fK", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            // For example, 5242880 bytes gives 5242880 / 1024 / 1024 = 5.0, shown as "5.0M".
            return String.format(Locale.CHINA, "%.1fM", size / 1024f / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fG", size / 1024f / 1024f / 1024f);
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }
}
