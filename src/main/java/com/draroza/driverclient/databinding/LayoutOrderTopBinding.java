/*
 * Declares the base binding for the order top bar, keeping a top view, a header text view and a
 * bindable OrderEntity. The constructor stores topView and headerText from the views it is given,
 * and setOrderEntity is abstract, so a subclass decides how a new entity is bound.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutOrderTopBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final android.widget.TextView headerText;
    @Bindable
    public com.draroza.library.bean.OrderEntity mOrderEntity;

    public LayoutOrderTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView switchChat
        , android.widget.ImageView ivChat
        , android.view.View topView
        , android.widget.ImageView phoneView
        , android.widget.TextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.headerText = headerText;
    }
    /**
     * Takes a nullable entity; this base class never reads mOrderEntity itself.
     */
    public abstract void setOrderEntity(@Nullable com.draroza.library.bean.OrderEntity OrderEntity);
}
