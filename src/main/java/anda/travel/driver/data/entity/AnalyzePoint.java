package anda.travel.driver.data.entity;

/**
 * A position of an order's analysis.
 */
public class AnalyzePoint {
    public double lat;
    public double lng;
    public long time;
}
