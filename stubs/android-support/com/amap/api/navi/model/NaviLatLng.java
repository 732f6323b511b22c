/*
 * Stand-in for AMap navigation's NaviLatLng (com.amap.api.navi.model), which no registry here
 * serves beside 3dmap 6.9.4: a latitude/longitude pair.
 */
package com.amap.api.navi.model;

public class NaviLatLng {

    private double latitude;
    private double longitude;

    public NaviLatLng() {
    }

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "NaviLatLng{" + latitude + "," + longitude + "}";
    }
}
