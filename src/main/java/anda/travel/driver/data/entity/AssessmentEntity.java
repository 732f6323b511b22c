package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): the driver's work statistics of a date range (times in milliseconds, mileage in km).
 */
public class AssessmentEntity {
    public int countConfirm;
    public int countComplete;
    public double totalIncome;
    public double income;
    public double averageScore;
    public int complainCnt;
    public double onlineTime;
    public double onserviceTime;
    public double onlineMileage;
    public double serviceMileage;
    public double dispatchMileage;
    public Double perfScore;
    public double successOrderRate;
}
