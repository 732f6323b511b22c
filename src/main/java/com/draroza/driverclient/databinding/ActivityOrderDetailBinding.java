/*
 * Abstract base binding for the order detail screen. It holds the typed text views that show order
 * data and the bindable mOrder, which a subclass fills through setOrder. The constructor stores
 * five of the views it receives and gives the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.OrderEntity;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView flightNumberText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final RTextView statusText;

    @NonNull
    public final TextView tipText;

    /**
     * Returned by getOrder. The subclass's setOrder writes it and marks the binding dirty, so
     * writing the field directly does not refresh the views.
     */
    @Bindable
    public OrderEntity mOrder;

    public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView distanceText
        , android.widget.TextView flightNumberText
        , android.widget.TextView priceText
        , android.widget.TextView priceLabel
        , com.ruffian.library.widget.RTextView statusText
        , android.widget.TextView tipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightNumberText = flightNumberText;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.statusText = statusText;
        this.tipText = tipText;
    }

    public abstract void setOrder(@Nullable OrderEntity order);

    @Nullable
    public OrderEntity getOrder() {
        return mOrder;
    }
}
