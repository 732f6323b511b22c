package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.OrderSummaryEntity;

import java.util.Locale;

/**
 * One row of the trip list: when, from where to where, status and fare.
 */
public class OrderSummaryVO {
    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer typeTime;
    public Long departTime;
    public String originAddress;
    public String destAddress;
    public Double fare;

    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        OrderSummaryVO vo = new OrderSummaryVO();
        vo.uuid = entity.uuid;
        vo.mainStatus = entity.mainStatus;
        vo.subStatus = entity.subStatus;
        vo.payStatus = entity.payStatus;
        vo.typeTime = entity.typeTime;
        vo.departTime = entity.departTime;
        vo.originAddress = entity.originAddress;
        vo.destAddress = entity.destAddress;
        vo.fare = entity.totalFare != null ? entity.totalFare : entity.travelFare;
        return vo;
    }

    /** Milliseconds of the departure; 0 when unknown. */
    public long getDepartTime() {
        return departTime == null ? 0 : departTime;
    }

    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }

    /** The fare with the currency sign, e.g. "¥45.50"; empty when unknown. */
    public String getStrFare() {
        return fare == null ? "" : String.format(Locale.CHINA, "¥%.2f", fare);
    }
}
