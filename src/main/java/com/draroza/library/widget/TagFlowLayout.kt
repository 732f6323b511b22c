/*
 * Flow layout for tag chips: setTags appends one padded grey TextView per string after the current
 * children. onMeasure walks the children to find the height the rows need, and onLayout repeats
 * the same walk to place them. Both passes share the wrap rule and the gap (8 dp, used between
 * chips and between rows), so a change to one must also go into the other.
 */
package com.draroza.library.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

/** Tags laid out left to right inside the padding, wrapping to the next line when a row is full. */
class TagFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val gap = (8 * resources.displayMetrics.density).toInt()

    fun setTags(tags: List<String>) {
        val pad = gap
        for (tag in tags) {
            val view = TextView(context)
            view.text = tag
            view.setTextColor(Color.parseColor("#606266"))
            view.setBackgroundColor(Color.parseColor("#f2f3f5"))
            view.setPadding(pad, pad / 2, pad, pad / 2)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A chip wraps only when its row already holds one, so a chip wider than the row sits
            // alone on its own row. Example with gap 8, a 300-wide row and no padding: chips of
            // 120 end at 120 and 248, and the third would reach 376, so it starts row two.
            if (x > paddingLeft && x + child.measuredWidth > width - paddingRight) {
                x = paddingLeft
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The width is always the size the parent offers; the height is the last row's bottom plus
        // the bottom padding, limited by the height spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > paddingLeft && x + child.measuredWidth > width - paddingRight) {
                x = paddingLeft
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
