/*
 * Adds one equal-width text cell per label and keeps no chosen index itself. Which cell looks
 * chosen is set only through setPosition, which taps and outside code both call.
 */
package anda.travel.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A switch of positions side by side (their labels from android:entries, else three blank ones); the
 * chosen one is highlighted. A tap on a position moves there and tells the change listener;
 * setPosition only shows it.
 */
public class SlideSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int position);
    }

    private OnChangeListener listener;

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] labels = a.getTextArray(0);
        a.recycle();
        setBackgroundColor(Color.parseColor("#e4e7ed"));
        int count = labels == null ? 3 : labels.length;
        for (int i = 0; i < count; i++) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(labels == null ? "" : labels[i]);
            // Each click handler captures its own copy of i.
            final int index = i;
            item.setOnClickListener(v -> {
                setPosition(index);
                if (listener != null) listener.onChange(index);
            });
            // Width 0 with weight 1 splits the row evenly among the cells.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Until this is first called, no cell is highlighted, and a position outside 0 to count-1
     * leaves every cell plain. The chosen cell gets a blue background and white text; the others
     * are transparent on the grey bar with dark text.
     */
    public void setPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == position);
            item.setBackgroundColor(i == position ? Color.parseColor("#2a8cf0") : Color.TRANSPARENT);
            item.setTextColor(i == position ? Color.WHITE : Color.parseColor("#333333"));
        }
    }
}
