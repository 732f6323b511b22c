/*
 * Reply body to a position upload. It returns the order uuid, the uuid of the stored location and
 * a total fare.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

public class RespUploadPosition implements Body {
    private String orderUuid;
    private Double totalFare;
    private String locationUuid;

    /**
     * The parameter order (orderUuid, locationUuid, totalFare) differs from the field order. Both
     * ids are strings, so swapping them still compiles and silently stores them in the wrong
     * fields.
     */
    public RespUploadPosition(String orderUuid, String locationUuid, Double totalFare) {
        this.orderUuid = orderUuid;
        this.totalFare = totalFare;
        this.locationUuid = locationUuid;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
