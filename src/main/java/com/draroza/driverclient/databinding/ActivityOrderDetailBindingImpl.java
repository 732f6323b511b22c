/*
 * Binds an OrderEntity to the order detail layout: a title bar, flight number, price and its
 * label, a status text and its color, a tip text, and an included header binding. Setting the
 * order records dirty bit 0x1; invalidateAll records 0x2 and also invalidates the header.
 * executeBindings reads the order's getters under the 0x3 mask and writes texts, price visibility
 * and status color. It then passes the order to the header and runs the header's pending bindings.
 * The header takes part in invalidation, pending checks, lifecycle ownership and execution.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.R;

import app.binding.BindingAdapters;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 10-slot layout includes layout_order_detail_header inside the root view (index 0),
        // and the header's binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_detail_header"},
            new int[] {7},
            new int[] {com.draroza.driverclient.R.layout.layout_order_detail_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 hold the distance text and the item list, found by id; slots 0 to 6 are
        // found by binding tags.
        sViewsWithIds.put(R.id.tv_distance, 8);
        sViewsWithIds.put(R.id.rv_item, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final com.draroza.library.utils.TitlebarView mboundView1;
    @Nullable
    public final com.draroza.driverclient.databinding.LayoutOrderDetailHeaderBinding mboundView01;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 holds the header's own binding object, and setContainedBinding registers it as a
        // child of this binding.
        this.mboundView01 = (com.draroza.driverclient.databinding.LayoutOrderDetailHeaderBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.draroza.library.utils.TitlebarView) bindings[1];
        this.mboundView1.setTag(null);
        this.flightNumberText.setTag(null);
        this.priceText.setTag(null);
        this.priceLabel.setTag(null);
        this.statusText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both refresh on the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the header still has work, even when this binding's
        // own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 8 and leaves the order unchanged.
        boolean variableSet = true;
        // 8 is the binding id of the order variable
        if (8 == variableId) {
            setOrder((com.draroza.library.bean.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.draroza.library.bean.OrderEntity Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderFlightNumber = null;
        java.lang.String orderOrderTip = null;
        java.lang.String orderStatusStr = null;
        java.lang.String orderOrderPrice = null;
        java.lang.String orderType = null;
        boolean orderPriceVisible = false;
        java.lang.String orderComeFrom = null;
        com.draroza.library.bean.OrderEntity order = mOrder;
        // Stays 0 when the order is null. setTextColor then receives an ARGB value with zero
        // alpha, which is fully transparent.
        int orderOrderStatusColor = 0;
        int priceTextVisibilityPriceLabelAndroidVisibilityPriceTextAndroidVisibilityGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves all strings null and priceVisible false.
                if (order != null) {
                    // read order.flightNumber
                    orderFlightNumber = order.getFlightNumber();
                    // read order.orderTip
                    orderOrderTip = order.getOrderTip();
                    // read order.statusStr
                    orderStatusStr = order.getStatusStr();
                    // read order.orderPrice
                    orderOrderPrice = order.getOrderPrice();
                    // read order.orderStatusColor
                    orderOrderStatusColor = order.getOrderStatusColor();
                    // read order.priceVisible
                    orderPriceVisible = order.isPriceVisible();
                    // read order.orderType
                    orderType = order.getOrderType();
                    // read order.comeFrom
                    orderComeFrom = order.getComeFrom();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderPriceVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read order.priceVisible ? View.VISIBLE : View.GONE
                priceTextVisibilityPriceLabelAndroidVisibilityPriceTextAndroidVisibilityGone = ((orderPriceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The header receives the same order object, including null.
            this.mboundView01.setOrderEntity(order);
            com.draroza.library.utils.TitlebarView titlebarView = this.mboundView1;
            // The title text comes from the orderdetails string resource; orderType and
            // orderComeFrom are passed with it and may be null.
            BindingAdapters.bindTitle(titlebarView, titlebarView.getResources().getString(R.string.orderdetails), orderType, orderComeFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightNumberText, orderFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderOrderPrice);
            this.priceText.setVisibility(priceTextVisibilityPriceLabelAndroidVisibilityPriceTextAndroidVisibilityGone);
            this.priceLabel.setVisibility(priceTextVisibilityPriceLabelAndroidVisibilityPriceTextAndroidVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusStr);
            this.statusText.setTextColor(orderOrderStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, orderOrderTip);
        }
        // Runs after setOrderEntity above, so the header binds the order it was just given. It is
        // called even when this binding had no dirty bits.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): order.priceVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): order.priceVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
