/*
 * Stores one position fix of an order as a LitePal row, tied to its order by uuid, together with
 * derived values that callers fill in through the setters: match status, duration, distance,
 * average speed, total distance and validity. The accessors use location-style names over the
 * fields. getLon and setLon map to lng, and getLoctime and setLoctime map to time. getLatLng turns
 * lat and lng into an AMap LatLng.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * A recorded position of an order (LitePal row; uuid is the order's).
 */
public class PointEntity extends DataSupport {
    public String uuid;
    public double lat;
    public double lng;
    public long time;
    public float bearing;
    public float speed;
    public float accuracy;
    public int matchStatus;
    public long duration;
    public float distance;
    /**
     * avgSpeed is a boxed Float, unlike the other numbers, so it stays null until setAvgSpeed is
     * called. getAvgSpeed can therefore return null, and unboxing that result would throw.
     */
    public Float avgSpeed;
    public float totalDistance;
    public boolean valid;

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    /** The longitude (field lng). */
    public double getLon() { return lng; }
    public void setLon(double lon) { this.lng = lon; }
    /** The time of the fix (field time). */
    public long getLoctime() { return time; }
    public void setLoctime(long loctime) { this.time = loctime; }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public void setMatchStatus(int matchStatus) { this.matchStatus = matchStatus; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setDistance(float distance) { this.distance = distance; }
    public Float getAvgSpeed() { return avgSpeed; }
    /**
     * Takes a primitive float, so this setter can give avgSpeed a value but cannot reset it to
     * null.
     */
    public void setAvgSpeed(float avgSpeed) { this.avgSpeed = avgSpeed; }
    public void setTotalDistance(float totalDistance) { this.totalDistance = totalDistance; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setValid(boolean valid) { this.valid = valid; }

    /**
     * Builds a new LatLng on each call and stores nothing, so a later change to lat or lng shows
     * in the next result.
     */
    public com.amap.api.maps.model.LatLng getLatLng() {
        return new com.amap.api.maps.model.LatLng(lat, lng);
    }
}
