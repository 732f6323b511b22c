/*
 * Stand-in for AMap navigation's AimLessModeStat (com.amap.api.navi.model), which no registry here serves
 * beside 3dmap 6.9.4: a type an AMapNaviListener callback takes; the stand-in AMapNavi makes none.
 */
package com.amap.api.navi.model;

public class AimLessModeStat {
}
