package anda.travel.driver.ly_driver.bean;

import lombok.Data;

/**
 * The push that tells the driver an order was won: its type and the order data.
 */
@Data
public class GrabSuccessPushBean {
    private Integer type;
    private Object data;
}
