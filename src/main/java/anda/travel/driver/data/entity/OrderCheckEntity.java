package anda.travel.driver.data.entity;

/**
 * The result of a grab (order/vie/check): result 1 won, with the order; 2 lost, with the reason.
 */
public class OrderCheckEntity {
    public Integer result;
    public OrderEntity orderDetail;
    public String failMsg;
}
