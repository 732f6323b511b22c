/*
 * Counts the application's started activities and tells one listener when that count leaves zero
 * (the app comes to the foreground) and when it returns to zero (the app goes to the background).
 * Installer.install creates the shared instance once, stores it in the companion and registers it
 * for lifecycle callbacks. Later installs return the stored instance. Only the started and stopped
 * callbacks change state.
 */
package com.draroza.library.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    interface ForegroundListener {
        fun onForeground()
        /**
         * The default body lets implementers override only onForeground.
         */
        fun onBackground() {}
    }

    companion object {
         @Suppress("LateinitVarOrValCouldBeVal")
         private var instance: ForegroundTracker? = null
        fun getInstance(): ForegroundTracker? {
            return instance
        }
        fun setInstance(tracker : ForegroundTracker?)
        {
            Companion.instance = tracker
        }
    }

    class Installer {
        fun install(application: Application): ForegroundTracker? {
            // This check registers the callbacks once, so a second install cannot double every
            // start and stop count.
            if (getInstance() == null) {
                val tracker = ForegroundTracker()
                setInstance(tracker)
                application.registerActivityLifecycleCallbacks(tracker)
            }
            return getInstance()
        }
    }

    /**
     * Switching from activity A to B starts B (count 2) before A stops (count 1), so the count
     * never reaches zero and no background event fires.
     */
    private var startedCount = 0
    private var listener: ForegroundListener? = null
    fun setListener(newListener: ForegroundListener?)
    { listener = newListener }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so onForeground fires only on the 0 to 1
        // step.
        if (startedCount++ == 0 && listener != null) listener?.onForeground()
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {

        // The pre-decrement compares the new value, so onBackground fires only on the 1 to 0 step.
        if (--startedCount == 0 && listener != null) listener?.onBackground()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
