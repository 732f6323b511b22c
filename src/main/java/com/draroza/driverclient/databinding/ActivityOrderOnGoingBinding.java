/*
 * Abstract base binding for the ongoing order screen. It holds the title bar, the included top
 * section binding, the slide view, two labels and two shape buttons. It also holds five bindable
 * values: pickup address, drop address, price text, remark text and the order. All five setters
 * are abstract, so how each value reaches the views is left to a subclass. The constructor stores
 * the views it exposes and passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.draroza.library.bean.OrderEntity;
import com.draroza.library.utils.TitlebarView;
import com.draroza.library.widget.SlideView;

public abstract class ActivityOrderOnGoingBinding extends ViewDataBinding {

    /**
     * This is the binding object of an included layout rather than a plain view.
     */
    @NonNull
    public final LayoutOrderTopBinding topBinding;

    @NonNull
    public final SlideView slideView;

    @Bindable
    public String mPickupAddress;

    @Bindable
    public OrderEntity mOrder;

    @Bindable
    public String mDropAddress;

    @Bindable
    public String mPriceText;

    @NonNull
    public final TitlebarView titlebar;

    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ShapeTextView secondButton;

    @Bindable
    public String mRemarkText;

    /**
     * Of the ten objects passed after the field count, the three layouts are not stored; the other
     * seven become final fields.
     */
    public ActivityOrderOnGoingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout dividerLayout
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , com.draroza.driverclient.databinding.LayoutOrderTopBinding topBinding
        , com.draroza.library.widget.SlideView slideView
        , com.draroza.library.utils.TitlebarView titlebar
        , com.hjq.shape.view.ShapeTextView firstButton
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , com.hjq.shape.view.ShapeTextView secondButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBinding = topBinding;
        this.slideView = slideView;
        this.titlebar = titlebar;
        this.firstButton = firstButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.secondButton = secondButton;
    }

    public abstract void setPickupAddress(@Nullable String pickupAddress);

    public abstract void setOrder(@Nullable OrderEntity order);

    public abstract void setDropAddress(@Nullable String dropAddress);

    public abstract void setPriceText(@Nullable String priceText);

    public abstract void setRemarkText(@Nullable String remarkText);
}
