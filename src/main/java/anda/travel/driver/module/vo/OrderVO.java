/*
 * Turns the server's order record into the object the order screens read, and serves display-ready
 * values from it. createFrom copies the record field by field, with two fallbacks: one for the
 * driver's fare and one for the passenger's phone. The string getters turn missing values into
 * empty text or a default label, and the map getters return null when a coordinate is missing. The
 * push flags, tempPrice and the center-mileage flag are set afterwards through setters; createFrom
 * never fills them.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.OrderCostItemEntity;
import anda.travel.driver.data.entity.OrderEntity;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * An order as the order screens show it, made from the server's OrderEntity. Statuses: main 10 new,
 * 20 under way (sub 20100 accepted, 20200 driving to the passenger, 20300 arrived at the start,
 * 20400 passenger on board, 20500 arrived, fare to confirm), 30 fare confirmed, 40 paid, 90 cancelled.
 */
public class OrderVO implements Serializable {
    public String uuid;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer typeTime;
    public Integer isPumping;
    public Integer canPickUp;
    public Integer canHurryPay;
    public Integer isLateBilling;
    public Integer cancelObject;
    public int isVrPhoneNum;
    public int overTime;
    public Double drvTotalFare;
    public Double totalFare;
    public Double pumpinFare;
    public Double subsidyFare;
    public Double tip;
    /**
     * Not filled by createFrom, so it stays null until setTempPrice is called.
     */
    public Double tempPrice;
    public Double originLat;
    public Double originLng;
    public Double destLat;
    public Double destLng;
    public Double drvArrLat;
    public Double drvArrLng;
    public Long departTime;
    public Long freeWaitTime;
    public String originAddress;
    public String destAddress;
    public String originAddressDetail;
    public String destAddressDetail;
    public String busiId;
    public String remark;
    public String report;
    public String cancelReason;
    public PassengerVO passenger;
    public DriverEntity driver;
    public List<OrderCostItemEntity> orderCostItemBean;

    /** Set by the new-order push: dispatched (not grabbed), redistributed, and its dispatch rounds. */
    public boolean distribute;
    public boolean redistribute;
    public Integer loops;
    public Integer loopCnt;

    /**
     * Private and not copied from the server record, so every new object starts at false until
     * setIgnoreCenterMileage changes it.
     */
    private boolean ignoreCenterMileage;

    /**
     * A null record gives a null result, so callers must check for it. The driver and the cost
     * item list are the record's own references, so changing them here also changes the record.
     */
    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null) return null;
        OrderVO vo = new OrderVO();
        vo.uuid = entity.uuid;
        vo.mainStatus = entity.mainStatus;
        vo.subStatus = entity.subStatus;
        vo.payStatus = entity.payStatus;
        vo.typeTime = entity.typeTime;
        vo.isPumping = entity.isPumping;
        vo.canPickUp = entity.canPickUp;
        vo.canHurryPay = entity.canHurryPay;
        vo.isLateBilling = entity.isLateBilling;
        vo.cancelObject = entity.cancelObject;
        vo.isVrPhoneNum = entity.isVrPhoneNum;
        vo.overTime = entity.overTime;
        // Falls back to travelFare when the server sends no driver fare. For example, drvTotalFare
        // null with travelFare 32.5 gives 32.5. If both are null, isNeedCalculate reports true.
        vo.drvTotalFare = entity.drvTotalFare != null ? entity.drvTotalFare : entity.travelFare;
        vo.totalFare = entity.totalFare;
        vo.pumpinFare = entity.pumpinFare;
        vo.subsidyFare = entity.subsidyFare;
        vo.tip = entity.tip;
        vo.originLat = entity.originLat;
        vo.originLng = entity.originLng;
        vo.destLat = entity.destLat;
        vo.destLng = entity.destLng;
        vo.drvArrLat = entity.drvArrLat;
        vo.drvArrLng = entity.drvArrLng;
        vo.departTime = entity.departTime;
        vo.freeWaitTime = entity.freeWaitTime;
        vo.originAddress = entity.originAddress;
        vo.destAddress = entity.destAddress;
        vo.originAddressDetail = entity.originAddressDetail;
        vo.destAddressDetail = entity.destAddressDetail;
        vo.busiId = entity.busiId;
        vo.remark = entity.remark;
        vo.report = entity.report;
        vo.cancelReason = entity.cancelReason;
        vo.passenger = PassengerVO.createFrom(entity.passenger);
        // The phone is only backed up from actualPassMob when a passenger object exists. With no
        // passenger, getPassengerPhone still returns null.
        if (vo.passenger != null && TextUtils.isEmpty(vo.passenger.mobile)) {
            vo.passenger.mobile = entity.actualPassMob;
        }
        vo.driver = entity.driver;
        vo.orderCostItemBean = entity.orderCostItemBean;
        return vo;
    }

    public String getPassengerPhone() {
        return passenger == null ? null : passenger.mobile;
    }

    public String getPassengerPhoneEnd() {
        // Unlike getPassengerPhone, this returns empty text rather than null when there is no
        // passenger.
        return passenger == null ? "" : passenger.getPassengerPhoneEnd();
    }

    public String getPassengerUuid() {
        return passenger == null ? null : passenger.uuid;
    }

    public String getBusiUuid() {
        return busiId;
    }

    public String getDistributeToOtherNotice() {
        return "该订单已改派给其他司机";
    }

    public String getStrDepartTime() {
        if (departTime == null) return "";
        // Builds a new formatter on each call. It shows month and day with their Chinese unit
        // characters and a 24-hour time, in the device's time zone.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(departTime));
    }

    /** The tip, or "" when there is none. */
    public String getStrTip() {
        // A zero or negative tip counts as no tip.
        if (tip == null || tip <= 0) return "";
        // Shows at most two decimals and drops trailing zeros. For example, 5.0 shows as "5", 5.5
        // as "5.5" and 5.456 as "5.46".
        return new java.text.DecimalFormat("0.##").format(tip);
    }

    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }

    /** Who cancelled: 1 the passenger, 2 the driver, otherwise the system. */
    public String getCancelObject() {
        if (cancelObject == null) return "系统";
        // Any code other than 1 or 2, such as 3, falls to the same system label as null.
        return cancelObject == 1 ? "乘客" : cancelObject == 2 ? "司机" : "系统";
    }

    public LatLng getOriginLatLng() {
        // Null when either coordinate is missing, so map code must check before drawing a marker.
        if (originLat == null || originLng == null) return null;
        return new LatLng(originLat, originLng);
    }

    public LatLng getDestLatLng() {
        if (destLat == null || destLng == null) return null;
        return new LatLng(destLat, destLng);
    }

    /** True while the driver still has to enter the fare (arrived, no fare yet). */
    public boolean isNeedCalculate() {
        // Zero is treated like a missing fare. For example, drvTotalFare 0.0 gives true and 18.0
        // gives false.
        return drvTotalFare == null || drvTotalFare <= 0;
    }

    public boolean isIgnoreCenterMileage() {
        return ignoreCenterMileage;
    }

    public void setIgnoreCenterMileage(boolean ignoreCenterMileage) {
        this.ignoreCenterMileage = ignoreCenterMileage;
    }

    public void setTempPrice(Double tempPrice) {
        this.tempPrice = tempPrice;
    }

    public void setDistribute(boolean distribute) {
        this.distribute = distribute;
    }

    public void setRedistribute(boolean redistribute) {
        this.redistribute = redistribute;
    }

    public boolean isDistribute() {
        return distribute;
    }

    public boolean isRedistribute() {
        return redistribute;
    }

    public void setLoops(Integer loops) {
        this.loops = loops;
    }

    public void setLoopCnt(Integer loopCnt) {
        this.loopCnt = loopCnt;
    }
}
