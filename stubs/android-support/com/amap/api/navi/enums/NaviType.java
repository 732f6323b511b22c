/*
 * Stand-in for AMap navigation's NaviType (com.amap.api.navi.enums), which no registry here serves
 * beside 3dmap 6.9.4: the kinds of navigation AMapNavi.startNavi takes.
 */
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
