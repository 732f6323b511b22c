/*
 * Reply to a location upload, carrying the location and order UUIDs, a success flag, an estimated
 * fare, an error text and an error code. No constructor here sets the message type. The implicit
 * constructor runs Message(), which leaves type null, so getType returns null unless setType is
 * called.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;

/**
 * 车辆实时上报消息应答
 */
public class UploadLocationResponseMessage extends Message {

    /**
     * 上传位置UUID
     */
    private String locationUuid;

    /**
     * 上传的订单UUID
     */
    private String orderUuid;

    /**
     * 是否上传成功
     */
    private Boolean success;

    /**
     * 预估计的费用
     */
    private Double totalFare;

    /**
     * 上传的错误说明
     */
    private String msg;

    /**
     * 错误代码
     */
    private Integer errorCode;

    /**
     * Boxed Integer, null when no code was set.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * Boxed, so null is possible and must be checked before unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

}
