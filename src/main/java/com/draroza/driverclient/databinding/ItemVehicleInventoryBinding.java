/*
 * Abstract data binding base for one row of the vehicle inventory list. The constructor stores the
 * row's text views and its detail container in final fields. The row's RecordsBean lives in
 * mRecordsBean, which the concrete class sets through setRecordsBean, and getRecordsBean reads it
 * back. An adapter sets a new bean on each row it binds.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of item_vehicle_inventory (an inventory plan row bound from a RecordsBean), in the generated form.
 */
public abstract class ItemVehicleInventoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView item;
    /**
     * item2 is the library's RTextView, unlike the plain TextView item.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView item2;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.TextView createDateView;
    @NonNull
    public final android.widget.TextView endDateView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView planProjectView;
    @NonNull
    public final android.widget.TextView startDateView;
    @Bindable
    protected com.draroza.library.bean.RecordsBean mRecordsBean;

    /**
     * The view arguments follow the field order; the first three go unchanged to ViewDataBinding.
     */
    public ItemVehicleInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView item
        , com.ruffian.library.widget.RTextView item2
        , android.widget.LinearLayout llDetail
        , android.widget.TextView createDateView
        , android.widget.TextView endDateView
        , android.widget.TextView nameView
        , android.widget.TextView planProjectView
        , android.widget.TextView startDateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.item2 = item2;
        this.llDetail = llDetail;
        this.createDateView = createDateView;
        this.endDateView = endDateView;
        this.nameView = nameView;
        this.planProjectView = planProjectView;
        this.startDateView = startDateView;
    }

    /**
     * Implemented by the concrete binding class; a null bean is allowed.
     */
    public abstract void setRecordsBean(@Nullable com.draroza.library.bean.RecordsBean recordsBean);

    /**
     * Null until a bean has been set.
     */
    @Nullable
    public com.draroza.library.bean.RecordsBean getRecordsBean() {
        return mRecordsBean;
    }
}
