/*
 * LitePal record of a timed event for an order, keyed by order UUID with a numeric timestamp. The
 * two filling constructors set different subsets: one stores order status, method text and the
 * timestamp in both numeric and text form, the other stores the timestamp and an integer result.
 * Fields a constructor does not set stay null or zero, and the no-argument constructor is kept for
 * LitePal to build rows on read.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeNavi extends DataSupport {

    private String orderUuid;

    private long timeStamp;

    /**
     * Stays 0 on rows built by the status constructor, since that constructor never assigns it.
     */
    private int result;

    private String orderStatus;
    private String methodStr;
    private String timeStr;

    public String getMethodStr() {
        return methodStr;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setMethodStr(String methodStr) {
        this.methodStr = methodStr;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * 供框架使用
     */
    public AnalyzeNavi() {
    }


    public AnalyzeNavi(String orderUuid, String orderStatus, String methodStr, long timeStamp, String timeStr) {
        this.orderUuid = orderUuid;
        this.orderStatus = orderStatus;
        this.methodStr = methodStr;
        this.timeStamp = timeStamp;
        this.timeStr = timeStr;
    }

    public AnalyzeNavi(String orderUuid, long timeStamp, double latSrc, double lngSrc, double latDst, double lngDst, int result) {
        this.orderUuid = orderUuid;
        this.timeStamp = timeStamp;
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only order UUID, timestamp and result, so status, method and time text do not
        // appear in output built from it.
        return "AnalyzeNavi{" +
                "orderUuid='" + orderUuid + '\'' +
                ", timeStamp=" + timeStamp +
                ", result=" + result +
                '}';
    }
}
