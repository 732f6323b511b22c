/*
 * Stand-in for AMap navigation's AMapNavi (com.amap.api.navi), which no registry here serves beside
 * 3dmap 6.9.4 (the served navi jar needs 3dmap 10 and native code): no route engine. A listener
 * that is added hears onInitNaviSuccess; calculateDriveRoute answers on the main thread with
 * success (one route, id 12) when it has a start and an end, or else failure; startNavi reports
 * onStartNavi. No positions or prompts are produced.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    /** Error code this stand-in gives when a start or an end is missing. */
    private static final int ERROR_BAD_POINTS = 3;
    private static AMapNavi sInstance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) sInstance = new AMapNavi();
        return sInstance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        final boolean ok = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    if (ok) {
                        int[] ids = {12};
                        l.onCalculateRouteSuccess(ids);
                        l.onCalculateRouteSuccess(new AMapCalcRouteResult(0, "success", ids));
                    } else {
                        l.onCalculateRouteFailure(ERROR_BAD_POINTS);
                        l.onCalculateRouteFailure(new AMapCalcRouteResult(ERROR_BAD_POINTS,
                                "start or end missing", null));
                    }
                }
            }
        });
        return ok;
    }

    public boolean startNavi(int naviType) {
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(naviType);
        return true;
    }

    public void stopNavi() {
    }

    public void destroy() {
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (sInstance == this) sInstance = null;
        }
    }
}
