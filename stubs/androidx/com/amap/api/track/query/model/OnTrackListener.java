// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: the answers to
// track queries.
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onFenceAlarmCallback(FenceAlarmResponse response);

    void onDistanceCallback(DistanceResponse response);
}
