/*
 * Pulsing ring view: start runs an endless 1.5 s animator whose value, 0 to 1, drives three
 * circles a third of a cycle apart. Each circle grows from the centre to half the shorter side
 * while it fades. stop cancels the animator and clears the drawing, and removal from the window
 * stops it too.
 */
package com.draroza.library.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Circles spreading from the centre while a check runs (start/stop). */
class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1a73e8") }
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun start() {
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (animator == null) return
        val max = minOf(width, height) / 2f
        for (i in 0 until 3) {
            // At progress 0.5 the circles sit at 0.5, 0.83 and 0.17 of the radius, with alpha 40,
            // 13 and 66.
            val p = (progress + i / 3f) % 1f
            paint.alpha = ((1 - p) * 80).toInt()
            canvas.drawCircle(width / 2f, height / 2f, max * p, paint)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
