/*
 * Reads the status bar height from the platform dimension, and the display's pixel height and
 * density.
 */
package app.util

import android.content.Context

/** Screen measures. */
object ScreenUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the platform has no such dimension, and the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getHeight(context: Context?): Int = context!!.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDensity(context: Context?): Float = context!!.resources.displayMetrics.density
}
