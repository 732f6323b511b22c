package anda.travel.driver.data.entity;

/**
 * The complaint of an order (order/complain/status): status (0 none, 1-2 being handled, 3 handled),
 * its reasons and the result (read by fastjson).
 */
public class ComplainResultEntity {
    public Integer status;
    public String contents;
    public String result;
}
