/*
 * Stand-in for AMap navigation's TrafficFacilityInfo (com.autonavi.tbt), which no registry here
 * serves beside 3dmap 6.9.4: a type an AMapNaviListener callback takes; the stand-in AMapNavi makes
 * none.
 */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
