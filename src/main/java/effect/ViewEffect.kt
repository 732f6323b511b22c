/*
 * Shakes a view sideways to draw attention. with returns one ViewEffect per activity, target picks
 * the view, start runs the shake and stop clears it. The activity map and the target view are both
 * held weakly, so neither keeps them alive.
 */
package effect

import android.app.Activity
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** Draws the eye to a view with a short shake (e.g. the login screen's protocol row). */
class ViewEffect private constructor() {
    private var target: java.lang.ref.WeakReference<View>? = null

    companion object {
        private val effects = java.util.WeakHashMap<Activity, ViewEffect>()

        fun with(activity: Activity): ViewEffect = effects.getOrPut(activity) { ViewEffect() }
    }

    fun target(view: View): ViewEffect {
        target = java.lang.ref.WeakReference(view)
        return this
    }

    fun start() {
        val shake = TranslateAnimation(0f, 12f, 0f, 0f)
        shake.duration = 600
        // TranslateAnimation moves by 12 times the interpolated value, and CycleInterpolator(3)
        // swings that value through three sine cycles in 600 ms: the view moves between -12 and
        // +12 pixels, one swing every 200 ms.
        shake.interpolator = CycleInterpolator(3f)
        target?.get()?.startAnimation(shake)
    }

    fun stop() {
        target?.get()?.clearAnimation()
    }
}
