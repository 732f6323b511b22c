package anda.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order's fare: its total and its lines (read by fastjson).
 */
public class OrderCostEntity implements Serializable {
    public Double totalFare;
    public List<OrderCostItemEntity> costItemBean;

    public OrderCostEntity() {
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItemBean, Double totalFare) {
        this.costItemBean = costItemBean;
        this.totalFare = totalFare;
    }
}
