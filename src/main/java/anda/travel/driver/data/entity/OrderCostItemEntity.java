package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * One line of an order's fare (read by fastjson).
 */
public class OrderCostItemEntity implements Serializable {
    public String item;
    public Double cost;
}
