/*
 * A labelled divider row. The constructor reads the android:text attribute from XML once and puts
 * it in the TextView of the inflated layout, and the setText overloads replace that text later.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>分割线</p>
 */
public class TagDividerView extends LinearLayout {

    private static final int[] ATTRS = new int[]{android.R.attr.text};
    TextView textView;

    public TagDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ATTRS holds only android.R.attr.text, so index 0 is that value, which is null when the
        // attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        String text = ta.getString(0);
        ta.recycle();

        initView(context, text);
    }

    private void initView(Context context, String text) {
        // Inflating with this as root attaches the layout directly, so no addView call is needed.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tagdivider, this);
        textView = (TextView) view.findViewById(R.id.tv);
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(String str) {
        textView.setText(str);
    }
}
