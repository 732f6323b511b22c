/*
 * Reports location as enabled only when both the GPS and the network providers are on; either one
 * alone returns false.
 */
package com.draroza.library.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsIsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkIsOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gpsIsOpen && networkIsOpen;
    }
}
