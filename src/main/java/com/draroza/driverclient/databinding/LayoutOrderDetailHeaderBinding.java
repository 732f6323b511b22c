/*
 * Declares the base binding for the order detail header, keeping the red dot view, the destination
 * and origin address views, and a bindable OrderEntity. Subclasses pass the views in from their
 * bindings array and the constructor only stores them. setOrderEntity is abstract, so the subclass
 * decides how a new entity triggers a rebind.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutOrderDetailHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View redPointView;
    @NonNull
    public final android.widget.TextView destAddressView;
    @NonNull
    public final android.widget.TextView originAddressView;
    @Bindable
    public com.draroza.library.bean.OrderEntity mOrderEntity;

    public LayoutOrderDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChat
        , android.widget.ImageView ivPhone
        , android.view.View redPointView
        , android.widget.TextView destAddressView
        , android.widget.TextView originAddressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redPointView = redPointView;
        this.destAddressView = destAddressView;
        this.originAddressView = originAddressView;
    }
    /**
     * The shown implementation stores the entity, marks it dirty and requests a rebind; null is
     * allowed.
     */
    public abstract void setOrderEntity(@Nullable com.draroza.library.bean.OrderEntity OrderEntity);
}
