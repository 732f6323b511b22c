/*
 * Declares the views and the complaint tag variable of one complaint-order list item; the
 * constructor stores the shaped root layout and the shaped tag text view passed to it.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.draroza.library.bean.ComplainTagEntity;

public abstract class ItemComplaintOrderBinding extends ViewDataBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final ShapeTextView tagView;
    /**
     * Marked bindable so data binding can observe it; this type declares no setter for it.
     */
    @Bindable
    public ComplainTagEntity mComplainTag;

    public ItemComplaintOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeLinearLayout rootLayout, ShapeTextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tagView = tagView;
    }

}
