/*
 * Title bar built in code as a FrameLayout with three overlapping children: a back icon on the
 * left, a title centred across the whole bar and a right text on the right. The title and right
 * text come from layout attributes. Callers can change the title later and use the getters to
 * attach their own handlers to the side views.
 */
package anda.travel.view;

import anda.travel.base.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A screen's title bar: a back arrow on the left (it closes the activity), the title in the middle
 * (android:text) and a text on the right (app:rightText), hidden when the layout gives none.
 */
public class HeadView extends FrameLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightTextView;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for this display. It pads the back icon and the right text,
        // which enlarges their touch areas.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftView = new ImageView(context);
        leftView.setImageResource(android.R.drawable.ic_media_previous);
        leftView.setPadding(pad, pad, pad, pad);
        // The tap finishes the activity only when the view's context is an Activity. With any
        // other context it does nothing unless a caller replaces the listener through getLeftView.
        leftView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Gravity.CENTER over the whole bar centres the title on the bar's width regardless of the
        // side views, so a long title can run under them.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightTextView = new TextView(context);
        rightTextView.setPadding(pad, pad, pad, pad);
        // Hidden at first and shown only when the layout sets app:rightText. Setting text later
        // through getRightTextView does not make it visible.
        rightTextView.setVisibility(View.GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            // The one-entry attribute array makes index 0 stand for android:text. Each TypedArray
            // is recycled before the next one is obtained.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleView.setText(a.getText(0));
            a.recycle();
            a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
            CharSequence rightText = a.getText(R.styleable.HeadView_rightText);
            a.recycle();
            // When the attribute is absent, getText gives null and the right text stays hidden.
            if (rightText != null) {
                rightTextView.setText(rightText);
                rightTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public View getLeftView() {
        return leftView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
