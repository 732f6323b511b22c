/*
 * Binds one cancel-order item to a cancel-reason entity. The setter stores the entity and raises
 * bit 0x1, and invalidateAll sets the full-refresh bit 0x2. When either bit is set,
 * executeBindings writes the tag name and the selected state to the tag view.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.OrderCancleEntity;

import app.binding.BindingAdapters;

public class ItemCancleOrderBindingImpl extends ItemCancleOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ItemCancleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots come from binding tags: the root layout in slot 0 and the tag view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCancleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.tagNameView.setTag(null);
        setRootTag(root);
        // The first pass runs with a null entity unless one is set before it executes.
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
        // 7 is the variable id of the bound item
        if (7 == variableId) {
            setOrderCancelEntity((OrderCancleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not declared in the abstract parent; through the parent type the entity is set with
     * setVariable.
     */
    public void setOrderCancelEntity(@Nullable OrderCancleEntity OrderCancelEntity) {
        // Stored before the dirty bit so the next pass reads this entity.
        this.mOrderCancelEntity = OrderCancelEntity;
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
            // Snapshot and clear under the lock so a change made during the pass schedules
            // another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCancelEntityTagName = null;
        com.draroza.library.bean.OrderCancleEntity orderCancelEntity = mOrderCancelEntity;
        boolean orderCancelEntitySelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the tag name stays null and select stays false, so the
                // adapter receives false and the text is cleared.
                if (orderCancelEntity != null) {
                    // read orderCancelEntity.tagName
                    orderCancelEntityTagName = orderCancelEntity.getTagName();
                    // read orderCancelEntity.select
                    orderCancelEntitySelect = orderCancelEntity.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The selected state is applied first, then the text; both write to the same tag view.
            BindingAdapters.bindSelectStatus(this.tagNameView, orderCancelEntitySelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameView, orderCancelEntityTagName);
        }
    }
}
