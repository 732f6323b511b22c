/*
 * Reply body for a position query. It holds an order uuid, longitude, latitude, mileage and upload
 * time.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

public class RespGetPosition implements Body {
    private String orderUuid;
    /**
     * The fields are boxed Double and Long rather than primitives, so a missing value stays null
     * instead of defaulting to 0.
     */
    private Double lng;
    private Double lat;
    private Double mileage;
    private Long uploadTime;

    /**
     * This is the only constructor, and there is no no-arg constructor. Every instance is
     * therefore created with all five values passed explicitly, though any of them may be null.
     */
    public RespGetPosition(String orderUuid, Double lng, Double lat, Double mileage, Long uploadTime) {
        this.orderUuid = orderUuid;
        this.lng = lng;
        this.lat = lat;
        this.mileage = mileage;
        this.uploadTime = uploadTime;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getMileage() {
        return mileage;
    }

    public String getOrderUuid() {
        return orderUuid;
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

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
