/*
 * Tracks whether the app has any started activity by counting start and stop callbacks, and tells
 * one listener when the count rises from 0 (foreground) or falls to 0 (background). Only the
 * started and stopped callbacks do any work.
 */
package anda.travel.driver.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BaseTaskSwitch implements Application.ActivityLifecycleCallbacks {
    private static BaseTaskSwitch instance;

    /**
     * 要求：在Application的onCreate方法里面立即初始化
     */
    public static BaseTaskSwitch getInstance(Application application) {
        // The application argument is used only on the first call; later calls return the existing
        // instance.
        if (instance == null) {
            instance = new BaseTaskSwitch();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * The callbacks call this without a null check, so it has to be set before the first activity
     * starts.
     */
    private OnTaskSwitchListener listener;

    public void setListener(OnTaskSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnTaskSwitchListener {
        void onForeground();
        void onBackground();
    }

    public int activityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so only a change from 0 to 1 fires onForeground.
        if (activityCount++ == 0) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement fires onBackground only on the change from 1 to 0. Moving from A to B
        // starts B (count 2) before A stops (count 1), so neither event fires.
        if (--activityCount == 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


}
