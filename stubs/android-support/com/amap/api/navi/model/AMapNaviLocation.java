/*
 * Stand-in for AMap navigation's AMapNaviLocation (com.amap.api.navi.model), which no registry
 * here serves beside 3dmap 6.9.4: a navigation fix (coordinate, time, bearing, speed, accuracy,
 * road-match status), with its getters and setters.
 */
package com.amap.api.navi.model;

/**
 * Holds one navigation fix through plain getters and setters; time is a boxed Long, so getTime
 * gives null until setTime is called.
 */
public class AMapNaviLocation {

    private NaviLatLng coord;
    private Long time;
    private float bearing;
    private float speed;
    private float accuracy;
    private int matchStatus;

    public NaviLatLng getCoord() {
        return coord;
    }

    public void setCoord(NaviLatLng coord) {
        this.coord = coord;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    @Override
    public String toString() {
        return "AMapNaviLocation{coord=" + coord + ", time=" + time + ", bearing=" + bearing
                + ", speed=" + speed + ", accuracy=" + accuracy + ", matchStatus=" + matchStatus + "}";
    }
}
