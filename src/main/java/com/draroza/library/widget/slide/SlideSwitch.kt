package com.draroza.library.widget.slide

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A switch of three positions side by side; the chosen one is highlighted. Tapping a position, or
 * setPosition, moves the thumb there and tells the change listener.
 */
class SlideSwitch(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ((Int) -> Unit)? = null
    private val segments = List(3) { View(context) }
    var position = -1
        private set

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.parseColor("#e4e7ed"))
        segments.forEachIndexed { i, v ->
            addView(v, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            v.setOnClickListener { setPosition(i) }
        }
    }

    fun setOnChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        this.position = position
        segments.forEachIndexed { i, v ->
            v.setBackgroundColor(if (i == position) Color.parseColor("#1a73e8") else Color.TRANSPARENT)
            v.isSelected = i == position
        }
        listener?.invoke(position)
    }
}
