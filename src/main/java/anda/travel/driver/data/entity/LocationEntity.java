package anda.travel.driver.data.entity;

/**
 * A position fix of the driver: area code, place, time, heading, speed and accuracy.
 */
public class LocationEntity {
    public String adcode;
    public double lat;
    public double lng;
    public long timeStmap;
    public float angle;
    public float speed;
    public float accuracy;
    public String address;
}
