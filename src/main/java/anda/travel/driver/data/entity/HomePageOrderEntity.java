package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): an order shown on the home page; HomePageOrderVO copies it by name.
 */
public class HomePageOrderEntity {
    public String actualPasNum;
    public String destAddress;
    public Long deparTime;
    public String originAddress;
    public Integer typeTrip;
    public Integer typeTime;
    public Double totalFare;
    public Integer subStatus;
    public String uuid;
}
