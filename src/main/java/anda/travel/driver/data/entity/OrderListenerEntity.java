package anda.travel.driver.data.entity;

/**
 * The driver's order-listening setting: remind type and the time range of booked orders.
 */
public class OrderListenerEntity {
    public int remindType;
    public String appointTimeStart;
    public String appointTimeEnd;
}
