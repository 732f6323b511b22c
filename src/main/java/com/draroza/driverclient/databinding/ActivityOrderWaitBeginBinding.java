/*
 * Abstract base for the wait-to-begin order screen binding. Its constructor receives the views a
 * concrete binding has already found and keeps five of them in final fields. setOrder is left
 * abstract for the subclass to implement.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.OrderEntity;
import com.draroza.library.utils.TitlebarView;
import com.draroza.library.widget.SlideView;

public abstract class ActivityOrderWaitBeginBinding extends ViewDataBinding {

    @NonNull
    public final View layoutOrderTop;

    @NonNull
    public final SlideView slideView;

    /**
     * Holds the current order; it is null until a subclass assigns it.
     */
    @Bindable
    public OrderEntity order;

    @NonNull
    public final TextView tvDestAddress;

    @NonNull
    public final TextView tvOriginAddress;

    @NonNull
    public final View llStatus;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass may register.
     */
    public ActivityOrderWaitBeginBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flMapContainer, ImageView ivChat, ImageView ivPhone, FrameLayout layoutOrderSlide, View layoutOrderTop, SlideView slideView, TitlebarView titlebar, TextView tvDestAddress, TextView tvOriginAddress, View llStatus) {
        super(bindingComponent, root, localFieldCount);
        this.layoutOrderTop = layoutOrderTop;
        this.slideView = slideView;
        this.tvDestAddress = tvDestAddress;
        this.tvOriginAddress = tvOriginAddress;
        this.llStatus = llStatus;
    }

    public abstract void setOrder(@Nullable OrderEntity order);
}
