// Stand-in for com.amap.api.navi.AMapNavi of the AMap navigation SDK (served as com.amap.api:navi-3dmap
// 10.0.800, whose navigation engine is native code for Arm Android only and cannot run under Robolectric):
// the other classes of that jar (listeners, models, options) stay the real ones; this class and
// AMapNaviView replace the two that load the engine. It computes no route: it reports the engine ready to
// each listener, answers a route request with an empty successful result, and does no guidance.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.listeners.clear();
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(listener::onInitNaviSuccess);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
    }

    public void removeParallelRoadListener(ParallelRoadListener listener) {
    }

    public boolean setBroadcastMode(int mode) {
        return true;
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
    }

    public void setServiceAreaDetailsEnable(boolean enable) {
    }

    public void setTrafficInfoUpdateEnabled(boolean enable) {
    }

    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
    }

    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highway,
            boolean multiple) {
        return 0;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> ways,
            int strategy) {
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            main.post(() -> l.onCalculateRouteSuccess(new AMapCalcRouteResult()));
        }
        return true;
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    public boolean startNavi(int type) {
        return true;
    }

    public void setUseInnerVoice(boolean use, boolean withTts) {
    }

    public void stopNavi() {
    }
}
