/*
 * A labelled value row made of a title, a value text and an optional arrow. The title comes from
 * android:text in XML and can be restyled later. The value and its color are set through the
 * setText family, whose combined setters chain into each other: setTextColorAndSize calls
 * setTextAndColor, which calls setText and setTextColor.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>分割具体值</p>
 */
public class TagValueView extends LinearLayout {

    private static final int[] ATTRS = new int[]{android.R.attr.text};
    TextView titleView;
    TextView itemView;
    ImageView arrowView;

    public TagValueView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        String text = ta.getString(0);
        ta.recycle();
        initView(context, text);
    }

    private void initView(Context context, String text) {
        // The row is drawn with a software layer rather than a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_tagvalue, this);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        titleView.setText(text);
        itemView = (TextView) view.findViewById(R.id.tvItem);
        arrowView = (ImageView) view.findViewById(R.id.imgArrow);
    }

    public void setTitleStyle(String text, int colorId, float textSize) {
        titleView.setText(text);
        // colorId is a color resource ID resolved here, not a color value. textSize uses
        // TextView's default unit, scaled pixels.
        titleView.setTextColor(getContext().getResources().getColor(colorId));
        titleView.setTextSize(textSize);
    }

    public void setArrowDisplay(boolean isShow) {
        // Hidden arrows use GONE, so they take no space in the row.
        int vis = isShow ? View.VISIBLE : View.GONE;
        arrowView.setVisibility(vis);
    }

    public void setText(String text) {
        itemView.setText(text);
    }

    public void setTextColor(int colorId) {
        // Like setTitleStyle, this expects a color resource ID.
        itemView.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setText(int resId) {
        itemView.setText(resId);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTextAndColor(String text, int colorId) {
        setText(text);
        setTextColor(colorId);
    }

    public void setTextColorAndSize(String text, int colorId, float size) {
        setTextAndColor(text, colorId);
        itemView.setTextSize(size);
    }

    /**
     * Same as setTextAndColor, but the text is given as a string resource.
     */
    public void setTextResAndColor(int textId, int colorId) {
        setText(textId);
        setTextColor(colorId);
    }

}
