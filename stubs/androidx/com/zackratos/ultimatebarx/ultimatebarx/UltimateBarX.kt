// Stand-in for UltimateBarX (com.zackratos.ultimatebarx), which no registry here serves: sets the
// activity window's status bar colour, light/dark icons and whether content is laid out below it or
// behind it, and pads views by the status/navigation bar height.
@file:JvmName("UltimateBarXKt")

package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.util.WeakHashMap

private val statusBarConfigs = WeakHashMap<Activity, BarConfig>()

/** Sets the status bar from a new default config changed by [block]. */
fun FragmentActivity.statusBar(block: BarConfig.() -> Unit) {
    val config = BarConfig()
    config.block()
    applyStatusBar(this, config)
}

/** Changes the status bar config set before on this activity by [block]. */
fun FragmentActivity.getStatusBar(block: BarConfig.() -> Unit) {
    val config = statusBarConfigs[this]?.copy() ?: BarConfig()
    config.block()
    applyStatusBar(this, config)
}

@Suppress("DEPRECATION")
private fun applyStatusBar(activity: Activity, config: BarConfig) {
    statusBarConfigs[activity] = config
    val window = activity.window
    val color = if (config.colorRes != 0) ContextCompat.getColor(activity, config.colorRes) else config.color
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    var flags = window.decorView.systemUiVisibility and
        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).inv()
    if (!config.fitWindow) {
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    if (config.light) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    window.decorView.systemUiVisibility = flags
}

private fun View.systemBarHeight(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Adds the status bar height above the view's content (and to its height when that is fixed). */
fun View.addStatusBarTopPadding() {
    val height = systemBarHeight("status_bar_height")
    val params = layoutParams
    if (params != null && params.height > 0) {
        params.height += height
        layoutParams = params
    }
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}

/** Adds the navigation bar height below the view's content (and to its height when that is fixed). */
fun View.addNavigationBarBottomPadding() {
    val height = systemBarHeight("navigation_bar_height")
    val params: ViewGroup.LayoutParams? = layoutParams
    if (params != null && params.height > 0) {
        params.height += height
        layoutParams = params
    }
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + height)
}
