package com.draroza.library.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.SlideTouchListener

/**
 * Slide to confirm: the slider is dragged along the track (SlideTouchListener follows the finger); released past
 * two thirds of the way, or flung, it runs to the end and the slide listener is told; otherwise it springs back.
 */
class SlideView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The track. */
    @JvmField
    var slideLayout: FrameLayout = FrameLayout(context)

    /** The handle that is dragged. */
    @JvmField
    var slider: View = View(context)

    private val contentView = TextView(context)
    private var listener: (() -> Unit)? = null
    private var disabled = false

    init {
        val density = resources.displayMetrics.density
        slideLayout.setBackgroundColor(Color.parseColor("#1a73e8"))
        contentView.gravity = Gravity.CENTER
        contentView.setTextColor(Color.WHITE)
        contentView.textSize = 16f
        slideLayout.addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // a layout may give the word (android:text); slideStatusText sets it from the order
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { contentView.text = getText(0); recycle() }
        slider.setBackgroundColor(Color.WHITE)
        slideLayout.addView(slider, LayoutParams((56 * density).toInt(), LayoutParams.MATCH_PARENT))
        addView(slideLayout, LayoutParams(LayoutParams.MATCH_PARENT, (52 * density).toInt()))
        slider.setOnTouchListener(SlideTouchListener(this))
    }

    fun setOnSlideListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setContent(text: String?) {
        contentView.text = text
    }

    /** A disabled slider stays where it is. */
    fun setForegroundDisable(disable: Boolean) {
        disabled = disable
        slider.isEnabled = !disable
        slideLayout.alpha = if (disable) 0.5f else 1f
    }

    private fun maxOffset(): Int = (slideLayout.width - slider.width).coerceAtLeast(0)

    /** Follows the finger: the slider moves [dx] from the start, within the track. */
    fun slideTo(dx: Int) {
        if (disabled) return
        slider.translationX = dx.coerceIn(0, maxOffset()).toFloat()
    }

    /** The finger is lifted [distance] from the start: past two thirds it finishes, otherwise it goes back. */
    fun set(distance: Int) {
        if (disabled) return
        if (distance >= maxOffset() * 2 / 3) finishSlide() else reset()
    }

    fun finishSlide() {
        if (disabled) return
        slider.translationX = maxOffset().toFloat()
        listener?.invoke()
    }

    /** Back to the start, ready for another slide. */
    fun reset() {
        slider.translationX = 0f
    }
}
