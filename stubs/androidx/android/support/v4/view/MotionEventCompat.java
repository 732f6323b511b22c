// Stand-in for the support library class of this name (com.android.support 26, served, but built for the
// support library: the Kotlin app is AndroidX, and support-compat's resources clash with AndroidX core's in one
// aapt run, while no Jetifier runs here). Only SlidingUpPanelLayout 3.4.0 (com.sothree.slidinguppanel, served)
// calls it; these are the members it calls, forwarding to the platform API they wrap.
package android.support.v4.view;

import android.view.MotionEvent;

public final class MotionEventCompat {
    private MotionEventCompat() {
    }

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }

    public static int getActionIndex(MotionEvent event) {
        return event.getActionIndex();
    }

    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    public static int getPointerCount(MotionEvent event) {
        return event.getPointerCount();
    }

    public static float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
