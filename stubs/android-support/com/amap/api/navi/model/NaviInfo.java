/*
 * Stand-in for AMap navigation's NaviInfo (com.amap.api.navi.model), which no registry here serves
 * beside 3dmap 6.9.4: the distance (m) and time (s) left on the route, with getters and setters.
 */
package com.amap.api.navi.model;

public class NaviInfo {

    private int pathRetainDistance;
    private int pathRetainTime;

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }
}
