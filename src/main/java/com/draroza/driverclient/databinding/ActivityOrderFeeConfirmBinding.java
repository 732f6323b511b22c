/*
 * Abstract base for the fee confirmation screen binding. It holds a bindable title string, a
 * bindable order and the title bar view, and leaves setTitle and setOrder to a subclass.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.OrderEntity;
import com.draroza.library.utils.TitlebarView;

public abstract class ActivityOrderFeeConfirmBinding extends ViewDataBinding {

    @Bindable
    public String mTitle;

    @NonNull
    public final TitlebarView titlebar;

    @Bindable
    public OrderEntity mOrder;

    /**
     * Of the views passed in, only the title bar is kept in a field here; the parent receives the
     * binding component, root and local field count.
     */
    public ActivityOrderFeeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView feeDetailList
        , com.draroza.library.widget.SlideView slideView
        , com.draroza.library.utils.TitlebarView titlebar
        , android.widget.TextView distanceText
        , android.widget.TextView errorText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setOrder(@Nullable OrderEntity order);
}
