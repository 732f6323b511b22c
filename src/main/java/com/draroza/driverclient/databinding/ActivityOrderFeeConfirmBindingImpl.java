/*
 * Binds a title string and an OrderEntity to the fee confirmation layout. The title goes to one
 * text view, and the order goes to an included header binding and the title bar. Each value has
 * its own dirty bit (title 0x1, order 0x2) and invalidateAll sets 0x4, so executeBindings updates
 * only the views whose inputs changed. The header binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed along with this binding.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.R;

import app.binding.BindingAdapters;

import viewbinding.IncludedLayoutBinding;

public class ActivityOrderFeeConfirmBindingImpl extends ActivityOrderFeeConfirmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The header layout is included inside the view at index 2, and its binding goes to slot 5
        // of the 10-slot array. Slots 6 to 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"layout_order_fee_confirm_header"},
            new int[] {5},
            new int[] {com.draroza.driverclient.R.layout.layout_order_fee_confirm_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.rv_fee_detail, 7);
        sViewsWithIds.put(R.id.tv_error, 8);
        sViewsWithIds.put(R.id.slide_view, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final com.draroza.driverclient.databinding.LayoutOrderFeeConfirmHeaderBinding mboundView21;

    public ActivityOrderFeeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityOrderFeeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.draroza.library.widget.SlideView) bindings[9]
            , (com.draroza.library.utils.TitlebarView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.draroza.driverclient.databinding.LayoutOrderFeeConfirmHeaderBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        // included layout without data binding variables
        if (bindings[4] != null) {
            IncludedLayoutBinding.bind((View) bindings[4]);
        }
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titlebar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone stands for a full refresh, and both masks in executeBindings include
                // it.
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the title variable, 8 that of the order variable
        if (13 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setOrder((com.draroza.library.bean.OrderEntity) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Only the title bit is set, so the next pass skips the order-driven views.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.draroza.library.bean.OrderEntity Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String title = mTitle;
        com.draroza.library.bean.OrderEntity order = mOrder;
        java.lang.String orderType = null;
        java.lang.String orderComeFrom = null;

        // 0x6 means the order changed or a full refresh is due. Example: after setTitle alone the
        // flags are 0x1, and 0x1 & 0x6 is 0, so this block is skipped. Meanwhile 0x1 & 0x5 is 1,
        // so only the title text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                if (order != null) {
                    // read order.orderType
                    orderType = order.getOrderType();
                    // read order.comeFrom
                    orderComeFrom = order.getComeFrom();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header receives the order even when it is null. The title bar label comes from
            // the jiesuan string resource, along with orderType and orderComeFrom.
            this.mboundView21.setOrderEntity(order);
            com.draroza.library.utils.TitlebarView titlebarView = this.titlebar;
            BindingAdapters.bindTitle(titlebarView, titlebarView.getResources().getString(R.string.jiesuan), orderType, orderComeFrom);
        }
        // 0x5 covers a title change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        // Runs the header's pending work after the header was handed the order above.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
