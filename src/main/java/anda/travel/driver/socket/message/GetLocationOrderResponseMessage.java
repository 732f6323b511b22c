/*
 * Reply to a last-location query for one order: success flag, failure reason, last coordinates,
 * upload timestamp, accumulated mileage and estimated fare. All fields are boxed and start null,
 * and setters fill them in. Two getters pass their value through TypeUtil instead of returning the
 * field directly.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.utils.TypeUtil;

/**
 * 获取某个订单最后一次位置上传的应答消息
 */
public class GetLocationOrderResponseMessage extends Message {

    /**
     * 订单UUID
     */
    private String orderUuid;

    /**
     * 是否成功获取
     */
    private Boolean success;

    /**
     * 获取失败原因
     */
    private String msg;

    /**
     * 上次上传的经度
     */
    private Double lng;

    /**
     * 上次上传的纬度
     */
    private Double lat;

    /**
     * 当前总里程数
     */
    private Double mileage;

    /**
     * 上次上传的时间戳
     */
    private Long uploadTime;

    /**
     * 订单预估价格
     */
    private Double totalFare;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Returns a primitive double by passing the boxed field through TypeUtil.getDouble instead of
     * unboxing it here, so a missing mileage is not auto-unboxed in this getter.
     */
    public double getMileage() {
        return TypeUtil.getDouble(mileage);
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Routes the field through TypeUtil.getString, whereas toString prints the raw field.
     */
    public String getOrderUuid() {
        return TypeUtil.getString(orderUuid);
    }

    /**
     * Boxed, so it can be null when the reply omitted the flag, and callers that unbox it must
     * check for null first.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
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

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Prints the raw fields, so an unset field shows as the text null.
     */
    @Override
    public String toString() {
        return "GetLocationOrderResponseMessage{" +
                "orderUuid='" + orderUuid + '\'' +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                ", mileage=" + mileage +
                ", uploadTime=" + uploadTime +
                ", totalFare=" + totalFare +
                '}';
    }
}
