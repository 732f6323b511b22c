/*
 * LitePal record tying an order UUID to one AnalyzePoint; the point stays null when only the UUID
 * constructor is used, and the no-argument constructor is kept for LitePal to build rows on read.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzePointIndex extends DataSupport {

    private String orderUuid;

    private AnalyzePoint point;

    public String getOrderUuid() {
        return orderUuid;
    }

    public AnalyzePoint getPoint() {
        return point;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPoint(AnalyzePoint point) {
        this.point = point;
    }

    /**
     * 供框架使用
     */
    public AnalyzePointIndex() {
    }

    public AnalyzePointIndex(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public AnalyzePointIndex(String orderUuid, AnalyzePoint point) {
        this.orderUuid = orderUuid;
        this.point = point;
    }
}
