/*
 * A small, read-only five-star bar; setLevel turns a Double score into its rating.
 */
package com.draroza.library.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** Five stars showing a score (half stars included). */
class RatingStarView(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {
    init {
        numStars = 5
        stepSize = 0.5f
        setIsIndicator(true)
    }

    fun setLevel(level: Double) {
        // With half-star steps the bar rounds, so 3.7 shows 3.5 stars and 3.8 shows 4.
        rating = level.toFloat()
    }
}
