// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: asks the
// distance driven on a track between two times.
package com.amap.api.track.query.model;

public class DistanceRequest {

    private final long serviceId;
    private final long terminalId;
    private final long startTime;
    private final long endTime;
    private final long trackId;

    public DistanceRequest(long serviceId, long terminalId, long startTime, long endTime, long trackId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.trackId = trackId;
    }
}
