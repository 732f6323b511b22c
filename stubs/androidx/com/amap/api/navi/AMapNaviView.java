// Stand-in for com.amap.api.navi.AMapNaviView of the AMap navigation SDK (served as com.amap.api:navi-3dmap
// 10.0.800; its map view draws with native code for Arm Android only, which Robolectric cannot load): an
// empty frame that keeps its options and listener and takes the lifecycle calls. It draws no map.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMapNaviViewOptions getViewOptions() {
        return options;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
    }

    public final void onCreate(Bundle state) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setCarOverlayVisible(boolean visible) {
    }

    public void setShowMode(int mode) {
    }
}
