/*
 * Stand-in for AMap navigation's AMapNaviViewOptions (com.amap.api.navi), which no registry here
 * serves beside 3dmap 6.9.4: keeps the car icon and the auto-lock switch the app sets.
 */
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {

    private Bitmap carBitmap;
    private boolean autoLockCar;

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }
}
