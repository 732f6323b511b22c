package com.draroza.library.utils

import android.content.Context

/** dp to pixels, and the screen's height (callers also name it RoundedCornerTransforms). */
object DensityUtil {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0
}
