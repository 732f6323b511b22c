/*
 * Holds the server's system settings as private String properties with getters and setters. Every
 * value is kept as text, including the retry thresholds and the cash fee, so callers must parse
 * them and handle null or non-numeric strings.
 */
package anda.travel.driver.data.entity;

/**
 * System settings from the server: order report text, navigation strategy and retry limits,
 * service phone, cash fee.
 */
public class SysConfigEntity {
    private String orderReportExplain;
    private String naviStrategy;
    private String serverPhone;
    private String naviRetryThreshold;
    private String naviRetryFailThreshod;
    private String cashFee;

    public String getOrderReportExplain() { return orderReportExplain; }
    public void setOrderReportExplain(String v) { orderReportExplain = v; }
    public String getNaviStrategy() { return naviStrategy; }
    public void setNaviStrategy(String v) { naviStrategy = v; }
    public String getServerPhone() { return serverPhone; }
    public void setServerPhone(String v) { serverPhone = v; }
    public String getNaviRetryThreshold() { return naviRetryThreshold; }
    public void setNaviRetryThreshold(String v) { naviRetryThreshold = v; }
    /**
     * These accessors keep the field's spelling, naviRetryFailThreshod. Bean property names decide
     * which JSON key is read, so renaming only one side would stop the value being filled.
     */
    public String getNaviRetryFailThreshod() { return naviRetryFailThreshod; }
    public void setNaviRetryFailThreshod(String v) { naviRetryFailThreshod = v; }
    public String getCashFee() { return cashFee; }
    public void setCashFee(String v) { cashFee = v; }
}
