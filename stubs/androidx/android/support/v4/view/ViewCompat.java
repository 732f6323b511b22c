// Stand-in for the support library class of this name (com.android.support 26, served, but built for the
// support library: the Kotlin app is AndroidX, and support-compat's resources clash with AndroidX core's in one
// aapt run, while no Jetifier runs here). Only SlidingUpPanelLayout 3.4.0 (com.sothree.slidinguppanel, served)
// calls it; these are the members it calls, forwarding to the platform API they wrap.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }
}
