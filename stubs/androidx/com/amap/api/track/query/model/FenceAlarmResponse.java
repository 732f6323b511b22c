// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: a geofence alarm
// (the terminal entered or left a fence).
package com.amap.api.track.query.model;

public class FenceAlarmResponse {

    private final String fenceName;

    public FenceAlarmResponse(String fenceName) {
        this.fenceName = fenceName;
    }
}
