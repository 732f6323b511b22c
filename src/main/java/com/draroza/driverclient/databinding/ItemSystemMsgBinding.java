/*
 * Declares the base binding for a system message row, holding its root RRelativeLayout, three text
 * views for content, date and title, and a bindable Record. The view fields are final and set once
 * in the constructor; the subclass supplies the views and writes mRecord when a record is set.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSystemMsgBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ruffian.library.widget.RRelativeLayout layout;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Public and non-final so the subclass setter can replace it; it may be null.
     */
    @Bindable
    public com.draroza.library.bean.Record mRecord;

    public ItemSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ruffian.library.widget.RRelativeLayout layout
        , android.widget.TextView contentView
        , android.widget.TextView dateView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.contentView = contentView;
        this.dateView = dateView;
        this.titleView = titleView;
    }
}
