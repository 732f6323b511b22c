package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): the driver's work statistics of a date range (times in milliseconds, mileage in km).
 */
public class AssessmentEntity {
    public int order_count;
    public int complete_order_count;
    public String order_recode;
    public double income_recode;
    public double average_score;
    public int complaints_count;
    public double online_time;
    public double service_time;
    public double online_mileage;
    public double service_mileage;
    public double dispatchMileage;
    public Double perfScore;
    public Double successOrderRate;
}
