package anda.travel.driver.data.entity;

/**
 * A position in an analysis record.
 */
public class AnalyzeLatLng {
    public double lat;
    public double lng;
}
