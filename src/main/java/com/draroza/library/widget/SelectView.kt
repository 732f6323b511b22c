/*
 * A centred text field that reports two moments to one OnActionListener. A finger touching down
 * calls onSelectStart, and the click the platform raises after that touch calls onSelectEnd.
 */
package com.draroza.library.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A selector field showing its chosen text: a press starts a selection (onSelectStart), the tap
 * that follows ends it (onSelectEnd).
 */
class SelectView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var listener: OnActionListener? = null

    init {
        gravity = Gravity.CENTER
        hint = "请选择"
        setOnClickListener { listener?.onSelectEnd(this) }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the down event is reported here; super still runs for every event, and that lets
        // the click listener fire on release.
        if (event.action == MotionEvent.ACTION_DOWN) listener?.onSelectStart(this)
        return super.onTouchEvent(event)
    }

    interface OnActionListener {
        fun onSelectStart(view: SelectView?)

        fun onSelectEnd(view: SelectView?)
    }
}
