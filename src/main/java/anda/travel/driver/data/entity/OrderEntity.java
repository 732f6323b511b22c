/*
 * Carries one order's full record as public fields: status codes, fares, coordinates, addresses,
 * and the nested passenger, driver and fare lines. OrderRepository caches it through cacheOrder,
 * and OrderRemoteSource returns it from most order-step requests.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the server gives it.
 */
public class OrderEntity implements Serializable {
    public String uuid;
    public String busiId;
    public String vehLvId;
    public Integer typeTime;
    public Long departTime;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer payStatus;
    public Integer isPumping;
    public Integer canPickUp;
    public Integer canHurryPay;
    public Integer isLateBilling;
    public Integer cancelObject;
    /**
     * Unlike the boxed status fields above, isVrPhoneNum and overTime are primitives, so a value
     * that is never set reads as 0 rather than null.
     */
    public int isVrPhoneNum;
    public int overTime;
    public Double drvTotalFare;
    public Double totalFare;
    public Double travelFare;
    public Double pumpinFare;
    public Double subsidyFare;
    public Double tip;
    public Double originLat;
    public Double originLng;
    public Double destLat;
    public Double destLng;
    public Double drvArrLat;
    public Double drvArrLng;
    public Long freeWaitTime;
    public String originAddress;
    public String destAddress;
    public String originAddressDetail;
    public String destAddressDetail;
    public String actualPassMob;
    public String remark;
    public String report;
    public String cancelReason;
    public PassengerEntity passenger;
    public DriverEntity driver;
    public List<OrderCostItemEntity> orderCostItemBean;

    /** The passenger of an order. */
    public static class PassengerEntity implements Serializable {
        public String uuid;
        public String mobile;
        public String avatar;
    }
}
