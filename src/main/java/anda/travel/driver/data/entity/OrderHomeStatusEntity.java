package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): the driver's order needing attention, status 1 waiting to
 * depart, 2 under way, 3 unpaid, 0 none.
 */
public class OrderHomeStatusEntity {
    public Integer status;
    public String orderUuid;
}
