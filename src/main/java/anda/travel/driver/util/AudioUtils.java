package anda.travel.driver.util;

import android.content.Context;

/**
 * Volume helpers of the settings: the fixed listening volume is kept as a percentage of the
 * stream's maximum.
 */
public class AudioUtils {

    /** The highest value of the fixed listening volume (a percentage). */
    public static int getMaxVolume(Context context) {
        return 100;
    }
}
