package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): one order of the driver's trip list.
 */
public class OrderSummaryEntity {
    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer typeTime;
    public Long departTime;
    public String originAddress;
    public String destAddress;
    public Double travelFare;
    public Double totalFare;
}
