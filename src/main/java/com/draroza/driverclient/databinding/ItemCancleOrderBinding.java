/*
 * Declares the views and the cancel-reason variable of one cancel-order list item; the
 * implementing subclass binds the tag name and its selected state onto the tag view.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.draroza.library.bean.OrderCancleEntity;

public abstract class ItemCancleOrderBinding extends ViewDataBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final ShapeTextView tagNameView;
    /**
     * Set through setOrderCancelEntity in the subclass, which marks the binding dirty and
     * schedules a rebind.
     */
    @Bindable
    public OrderCancleEntity mOrderCancelEntity;

    public ItemCancleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeLinearLayout rootLayout, ShapeTextView tagNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tagNameView = tagNameView;
    }

}
