package anda.travel.driver.data.entity;

/**
 * An order's analysis record for upload: its uuid and the data.
 */
public class AnalyzeData {
    public String uuid;
    public AnalyzeData1 data;
}
