/*
 * A title bar view that inflates its own child layout, finds the left icon, title, right icon,
 * right text and divider, and configures them from XML attributes. Clicking the left icon finishes
 * the hosting activity. After construction, the public setters and getters change text and
 * visibility directly on those children; the view keeps no other state.
 */
package com.draroza.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import res.Bools;
import res.Colors;
import res.Ids;
import res.Layouts;
import res.Styleables;

public class TitlebarView extends FrameLayout {

    /**
     * Used in a second obtainStyledAttributes call to read the standard android:background
     * attribute at index 0.
     */
    public static final int[] BACKGROUND_ATTRS = {android.R.attr.background};
    public View lineView;
    public ImageView leftImageView;

    public TextView rightTextView;

    public ImageView rightImageView;
    public TextView titleView;

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout's views as its children, so the
        // findViewById calls below can find them.
        from.inflate(Layouts.layout_titlebar, this);
        titleView = findViewById(Ids.tvTitle);
        leftImageView = findViewById(Ids.ivLeft);
        rightImageView = findViewById(Ids.ivRight);
        this.rightTextView = findViewById(Ids.tvRight);
        this.lineView = findViewById(Ids.viewLine);

        // The click casts the construction context to Activity, so the view must be inflated with
        // an Activity context.
        leftImageView.setOnClickListener(v -> {
            finishActivity(context, v);
        });

        // Reads this view's own styleable attributes, with defStyleAttr as the default style and
        // no default style resource.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.TitlebarView ,defStyleAttr, 0);
        String title = typedArray.getString(Styleables.TitlebarView_title);
        titleView.setText(title);
        int titleTextSize = typedArray.getDimensionPixelSize(Styleables.TitlebarView_titleSize, 0);
        // A size of 0, the default when the attribute is absent, keeps the layout's text size.
        // Otherwise the value is applied in raw pixels, because getDimensionPixelSize has already
        // converted it.
        if (titleTextSize != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        int titleTextColor = typedArray.getColor(Styleables.TitlebarView_titleColor,
                context.getResources().getColor(Colors.titleText));
        titleView.setTextColor(titleTextColor);
        int leftImageResId = typedArray.getResourceId(Styleables.TitlebarView_leftImage, 0);
        if (leftImageResId != 0) {
            leftImageView.setImageResource(leftImageResId);
        }

        boolean leftViewVisibility = typedArray.getBoolean(Styleables.TitlebarView_leftVisible, true);
        // Hiding uses INVISIBLE rather than GONE, so the icon keeps its space in the layout.
        leftImageView.setVisibility(leftViewVisibility ? VISIBLE : INVISIBLE);

        boolean rightViewVisibility = typedArray.getBoolean(Styleables.TitlebarView_rightVisible,context.getResources().getBoolean(Bools.rightVisibleDefault));

        int rightImageResId = typedArray.getResourceId(Styleables.TitlebarView_rightImage, 0);
        // Resource id 0 means no right image was given, which leaves the layout's defaults in
        // place.
        if (rightImageResId != 0) {
            rightImageView.setImageResource(rightImageResId);
            rightImageView.setVisibility(VISIBLE);
            rightTextView.setVisibility(GONE);
        }

        String rightTxt = typedArray.getString(Styleables.TitlebarView_rightText);
        // This check runs after the image check, so if both rightImage and rightText are set, the
        // text is shown and the image is hidden.
        if (!TextUtils.isEmpty(rightTxt)) {
            rightTextView.setText(rightTxt);
            rightTextView.setVisibility(VISIBLE);
            rightImageView.setVisibility(GONE);
        }

        int rightTextColor = typedArray.getColor(Styleables.TitlebarView_rightTextColor,context.getResources().getColor(Colors.rightText));
       rightTextView.setTextColor(rightTextColor);

        // The first array must be recycled before the variable is reused for the background
        // lookup.
        typedArray.recycle();
        typedArray = context.obtainStyledAttributes(attrs, BACKGROUND_ATTRS);
        Drawable background = typedArray.getDrawable(0);
        // Without an explicit background attribute, the bar falls back to the titleBackground
        // color resource.
        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundResource(Colors.titleBackground);
        }
        typedArray.recycle();
    }
    public View getLeftView() {
        return leftImageView;
    }
    public void setLeftVisibility(boolean visible) {
        // Uses INVISIBLE, as the constructor does, so toggling keeps the icon's space.
        leftImageView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
    public View getRightView() {
        return rightImageView;
    }
    public TextView getTitleTextView() {
        return titleView;
    }
    public void setTitle(String title) {
        titleView.setText(title);
    }
    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setLineVisibility(boolean lineVisibility){
        // The divider likewise keeps its space when hidden.
        lineView.setVisibility(lineVisibility?View.VISIBLE:View.INVISIBLE);
    }

    public void setRightImageVisibility(boolean rightImageVisibility){
        // Unlike the left icon, the right image and right text use GONE, which frees their space
        // when hidden.
        rightImageView.setVisibility(rightImageVisibility?View.VISIBLE:View.GONE);
    }
    public void setRightTxt(String rightTxt){
        rightTextView.setText(rightTxt);
    }


    public void setRightTxt(@StringRes int resId){
        rightTextView.setText(resId);
    }
    public void setRightTxtVisibility(boolean rightTxtVisibility){
        rightTextView.setVisibility(rightTxtVisibility?View.VISIBLE:View.GONE);
    }
    public View getRightTextView(){
        return rightTextView;
    }

    public static void finishActivity(Context context, View view) {
        // Throws ClassCastException when the context is not an Activity, such as an application
        // context.
        Activity activity = (Activity)context;
        activity.finish();
    }
}
