/*
 * LitePal record linking an order UUID to its trip distance, stored through DataSupport; the
 * no-argument constructor lets LitePal build rows when reading them back.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeIndex extends DataSupport {

    private String orderUuid;

    /**
     * Boxed Integer, so a row built with only the order UUID keeps the distance null rather than
     * zero.
     */
    private Integer tripDistance; // 行驶里程

    public String getOrderUuid() {
        return orderUuid;
    }

    public Integer getTripDistance() {
        return tripDistance;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setTripDistance(Integer tripDistance) {
        this.tripDistance = tripDistance;
    }

    /**
     * 供框架使用
     */
    public AnalyzeIndex() {
    }

    public AnalyzeIndex(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public AnalyzeIndex(String orderUuid, Integer tripDistance) {
        this.orderUuid = orderUuid;
        this.tripDistance = tripDistance;
    }
}
