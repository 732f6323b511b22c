/*
 * Location counts as enabled when either the GPS or the network provider is on; a missing location
 * service gives false.
 */
package anda.travel.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Reads of system settings.
 */
public class SettingUtil {
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
