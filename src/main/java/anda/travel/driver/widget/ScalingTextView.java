/*
 * Stacks a title and a content text vertically; the content starts hidden and only expand() and
 * collapse() change that. A tap on the title merely reports to the listener, so the caller decides
 * whether to open or close.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title with a text under it that opens (expand) and closes (collapse); a tap on the title
 * reaches the OnClickListener.
 */
public class ScalingTextView extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;
    /**
     * Holds the nested OnClickListener type, not View's own; setOnClickListener below takes this
     * type, and the title's click handler forwards to it.
     */
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick();
    }

    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp turned into pixels for the current screen, used on all sides of the title and on
        // the sides and bottom of the content, so the content sits right under the title.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView.setPadding(pad, 0, pad, pad);
        contentView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The null check makes taps before a listener is set do nothing.
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void expand() {
        contentView.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        contentView.setVisibility(View.GONE);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
