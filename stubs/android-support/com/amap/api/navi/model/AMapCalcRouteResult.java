/*
 * Stand-in for AMap navigation's AMapCalcRouteResult (com.amap.api.navi.model), which no registry
 * here serves beside 3dmap 6.9.4: the outcome of a route calculation (error code, 0 on success,
 * with its message, and the ids of the routes found).
 */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {

    private final int errorCode;
    private final String errorDescription;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, String errorDescription, int[] routeid) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
