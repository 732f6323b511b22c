/*
 * Stand-in for AMap navigation's AMapNaviViewListener (com.amap.api.navi), which no registry here
 * serves beside 3dmap 6.9.4: the 6.x callbacks of AMapNaviView's buttons and modes (the stand-in
 * view shows no buttons, so it calls none of them).
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int type);

    void onNaviViewShowMode(int mode);
}
