package text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds styled text piece by piece: text() appends a piece; color() and size() style the piece appended last
 * (size 1 sets it in bold, 0 leaves it plain).
 */
class RichText private constructor() {
    private val builder = SpannableStringBuilder()
    private var start = 0

    companion object {
        fun create() = RichText()
    }

    fun text(text: String): RichText {
        start = builder.length
        builder.append(text)
        return this
    }

    fun color(color: Int): RichText {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun size(style: Int): RichText {
        if (style == 1) {
            builder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun build(): CharSequence = builder
}
