/*
 * Shows the content string of an OrderBtnVO in a single text view inside a shape linear layout.
 * setOrderBtn and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears the bits under lock, then writes the text. The constructor invalidates
 * everything, so one pass runs before any button is set.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderDetailBindingImpl extends ItemOrderDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // pending rebind flags: bit 0 = bound button changed, bit 1 = full invalidation
    public long mDirtyFlags = -1L;

    public ItemOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 the container and index 1 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    public ItemOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit, overwriting the initial all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled; other ids return false.
        if (7 == variableId) {
            setOrderBtn((com.draroza.library.bean.OrderBtnVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderBtn(@Nullable com.draroza.library.bean.OrderBtnVO OrderBtn) {
        this.orderBtn = OrderBtn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
            // The copy and reset share one lock, so a concurrent setOrderBtn re-marks its bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.draroza.library.bean.OrderBtnVO orderBtn = this.orderBtn;
        java.lang.String orderBtnContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null button the content stays null, and the text view is bound with null
                // text.
                if (orderBtn != null) {
                    // read orderBtn.content
                    orderBtnContent = orderBtn.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, orderBtnContent);
        }
    }
}
