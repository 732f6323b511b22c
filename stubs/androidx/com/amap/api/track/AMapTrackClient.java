// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: the client of the
// vendor's track service. That service can't be reached here, so this plain stand-in answers every call
// on the main thread with a failure "no track service" (it makes up no distance).
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.OnTrackListener;

public class AMapTrackClient {

    public static final int NO_TRACK_SERVICE = -1;
    public static final String NO_TRACK_SERVICE_MSG = "no track service";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int gatherIntervalSeconds;
    private int packIntervalSeconds;
    private long trackId;
    private OnCustomAttributeListener customAttributeListener;

    public AMapTrackClient(Context context) {
    }

    /** Gather a point every gatherInterval seconds, upload them every packInterval seconds. */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherIntervalSeconds = gatherInterval;
        this.packIntervalSeconds = packInterval;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setOnCustomAttributeListener(OnCustomAttributeListener listener) {
        this.customAttributeListener = listener;
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        mainHandler.post(() -> listener.onStartTrackCallback(NO_TRACK_SERVICE, NO_TRACK_SERVICE_MSG));
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        mainHandler.post(() -> listener.onStopTrackCallback(NO_TRACK_SERVICE, NO_TRACK_SERVICE_MSG));
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        mainHandler.post(() -> listener.onStartGatherCallback(NO_TRACK_SERVICE, NO_TRACK_SERVICE_MSG));
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        mainHandler.post(() -> listener.onStopGatherCallback(NO_TRACK_SERVICE, NO_TRACK_SERVICE_MSG));
    }

    public void queryDistance(DistanceRequest request, final OnTrackListener listener) {
        mainHandler.post(() -> listener.onDistanceCallback(new DistanceResponse(false, 0, NO_TRACK_SERVICE_MSG)));
    }
}
