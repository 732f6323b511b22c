/*
 * Chained text builder over a SpannableStringBuilder. Each append starts a new part, and textColor
 * or size styles only that latest part. build returns the live builder, not a copy, and into sets
 * it on a TextView.
 */
package anda.travel.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a text of parts, each with its own colour: setText(first).textColor(c).append(next)...
 * into(textView).
 */
public class SpannableWrap {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the last appended part, which runs from here to the current end.
     */
    private int partStart;

    private SpannableWrap(CharSequence text) {
        append(text);
    }

    public static SpannableWrap setText(CharSequence text) {
        return new SpannableWrap(text);
    }

    public SpannableWrap append(CharSequence text) {
        // For example, after "Fare: " (6 characters), appending "45.50" sets partStart to 6, so a
        // following textColor covers characters 6 to 11.
        partStart = builder.length();
        // A null text appends nothing but still starts an empty part, so a style applied next
        // covers zero characters.
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Colours the part added last. */
    public SpannableWrap textColor(int color) {
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later.
        builder.setSpan(new ForegroundColorSpan(color), partStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Sizes the part added last (dip: in density-independent pixels). */
    public SpannableWrap size(int size, boolean dip) {
        builder.setSpan(new android.text.style.AbsoluteSizeSpan(size, dip), partStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }
}
