/*
 * Holds one order id as a string, with Lombok-generated accessors.
 */
package anda.travel.driver.ly_driver.event;

import lombok.Data;

@Data
public class OrderJPushBean {
    private String orderId;

    public OrderJPushBean(String orderId) {
        this.orderId = orderId;
    }
}
