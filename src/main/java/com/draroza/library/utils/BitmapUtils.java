/*
 * Builds a new ARGB_8888 bitmap in which every pixel gets one uniform alpha; the source bitmap is
 * left unchanged.
 */
package com.draroza.library.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * 透明度 0-100
     *
     * @param bitmap srcBitmap
     * @param alpha 0-100
     */
    public static Bitmap applyAlpha(Bitmap bitmap, int alpha) {
        int picSize = bitmap.getWidth() * bitmap.getHeight();
        int[] mPicColors = new int[picSize];
        bitmap.getPixels(mPicColors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Scales 0-100 to 0-255 with integer division, so 50 gives 127.
        int alphaTemp = alpha * 255 / 100;

        for (int i = 0; i < mPicColors.length; i++) {
            // Masking with 0x00FFFFFF keeps RGB and drops the old alpha, so existing transparency
            // is replaced, not multiplied.
            mPicColors[i] = (alphaTemp << 24) | (mPicColors[i] & 0x00FFFFFF);
        }

        return Bitmap.createBitmap(mPicColors, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
