/*
 * Declares the two image views and the image URL variable of one car photo item; the implementing
 * subclass loads the URL into the first view and passes the same URL to a second adapter for the
 * other view.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCarimgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView primaryImageView;
    @NonNull
    public final ImageView secondaryImageView;
    /**
     * Set through setImageUrl in the subclass, which marks the binding dirty and schedules a
     * rebind.
     */
    @Bindable
    public String mImageUrl;

    public ItemCarimgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView primaryImageView, ImageView secondaryImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImageView = primaryImageView;
        this.secondaryImageView = secondaryImageView;
    }

}
