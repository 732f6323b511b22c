// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: the answer to a
// DistanceRequest (success, metres, error message).
package com.amap.api.track.query.model;

public class DistanceResponse {

    private final boolean success;
    private final double distance;
    private final String errorMsg;

    public DistanceResponse(boolean success, double distance, String errorMsg) {
        this.success = success;
        this.distance = distance;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public double getDistance() {
        return distance;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
