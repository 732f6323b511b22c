// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: the service and
// terminal a track belongs to.
package com.amap.api.track;

public class TrackParam {

    private final long serviceId;
    private final long terminalId;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
