/*
 * Builds three text cells in a row (minus, amount and plus) and keeps the amount in value. Both
 * buttons and outside callers go through setCurrentValue, which clamps, shows and reports the new
 * amount.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A whole amount with "-" and "+" beside it (never below 0). A tap on the amount goes to the
 * centre listener (e.g. to type it); every change goes to the change listener.
 */
public class PlusMinusView extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int value);
    }

    private final TextView minus;
    private final TextView center;
    private final TextView plus;
    /**
     * Starts at 0 to match the centre cell's first text; the constructor does not go through
     * setCurrentValue, so no change is reported then.
     */
    private int value;
    private OnChangeListener changeListener;

    public PlusMinusView(Context context) {
        this(context, null);
    }

    public PlusMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        minus = cell(context, "-");
        center = cell(context, "0");
        plus = cell(context, "+");
        minus.setOnClickListener(v -> setCurrentValue(value - 1));
        plus.setOnClickListener(v -> setCurrentValue(value + 1));
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // A minimum of 36 dp, turned into pixels by the screen density; for example, 72 px at
        // density 2.
        view.setMinWidth((int) (36 * context.getResources().getDisplayMetrics().density));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setCenterListener(OnClickListener listener) {
        center.setOnClickListener(listener);
    }

    public void setChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    public int getCurrentValue() {
        return value;
    }

    /**
     * Negative input becomes 0: minus at 0 gives max(0, -1) = 0. The listener is still called even
     * when the amount did not change.
     */
    public void setCurrentValue(int value) {
        this.value = Math.max(0, value);
        center.setText(String.valueOf(this.value));
        if (changeListener != null) changeListener.onChange(this.value);
    }
}
