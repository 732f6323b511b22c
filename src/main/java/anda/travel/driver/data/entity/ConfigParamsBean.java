/*
 * Holds a flat set of configuration values, each typed as String, with getters, setters, equals,
 * hashCode and toString generated by Lombok's @Data.
 */
package anda.travel.driver.data.entity;

import lombok.Data;

@Data
public class ConfigParamsBean {

    /**
     * Amount-like values are stored as text, so any arithmetic needs the caller to parse them and
     * handle empty or non-numeric input.
     */
    private String cashFee;
    private String cashScopeType;
    private String copyright;
    private String clientLog_pass;
    private String NaviStrategy;
    private String drvCashExplain;
    private String RealPushOne;
    private String cashStartTime;
    private String isEnableReal;
    private String clientLog_drv;
    private String emergency_methods;
    private String taxiFareItems;
    private String auditWeek;
    private String payType;
    private String AppPushOne;
    private String freeShippingAmount;
    private String rchgInlet;
    private String cashEndDate;
    private String serverPhone;
    private String cashScopeDate;
    private String introduction;
    private String invoiceContent;
    private String fareBottomExplain;
    private String AppPushTwo;
    private String orderReportExplain;
    private String driverPay;
    private String AppPushThree;
    private String cashStartDate;
    private String drvCutExplain;
    private String TimeRange;
    private String RealPushTwo;
    private String RealPushThree;
    private String orderLimitTime;
    private String cashEndTime;
    private String lowestAmount;

}
