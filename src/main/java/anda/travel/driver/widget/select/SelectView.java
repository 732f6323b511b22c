/*
 * Shows a value in a text cell that stretches across the row, followed by a clear mark; taps on
 * each go to one listener, and the value changes only through setText or clearing.
 */
package anda.travel.driver.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A field showing a chosen value (android:hint while empty): a tap on it asks for a choice
 * (onSelectViewAction), a tap on its clear mark empties it (onSelectViewClick).
 */
public class SelectView extends LinearLayout {

    public interface ActionListener {
        void onSelectViewClick(SelectView selectView);

        void onSelectViewAction(SelectView selectView);
    }

    private final TextView text;
    private ActionListener listener;

    /**
     * Takes attributes, as when inflated from layout XML; the hint is read from android:hint among
     * them, and the TypedArray is recycled once read.
     */
    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        setGravity(Gravity.CENTER_VERTICAL);
        text = new TextView(context);
        text.setHint(hint);
        text.setPadding(36, 0, 36, 0);
        text.setTextColor(Color.parseColor("#333333"));
        text.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 gives the text all the room the clear mark leaves.
        addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        TextView clear = new TextView(context);
        clear.setText("×");
        clear.setGravity(Gravity.CENTER);
        clear.setPadding(36, 0, 36, 0);
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        text.setOnClickListener(v -> {
            if (listener != null) listener.onSelectViewAction(this);
        });
        clear.setOnClickListener(v -> {
            // The text is emptied before the listener is told, so the listener sees an empty
            // field; setText, by contrast, tells no one.
            text.setText("");
            if (listener != null) listener.onSelectViewClick(this);
        });
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }
}
