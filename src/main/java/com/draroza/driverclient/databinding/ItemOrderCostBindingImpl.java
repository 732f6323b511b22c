/*
 * Fills an order cost row from a CostItemBean: the item string goes to itemText, and costText
 * shows the cost with the unit_yuan string resource appended. Changes are deferred through
 * mDirtyFlags. setCostItem or invalidateAll set a bit and request a rebind, and executeBindings
 * reads and resets the bits under lock before writing both views. The constructor's invalidateAll
 * guarantees one initial pass.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroza.driverclient.R;

public class ItemOrderCostBindingImpl extends ItemOrderCostBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // pending rebind flags: bit 0 = bound item changed, bit 1 = full invalidation
    public long mDirtyFlags = -1L;

    public ItemOrderCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 container, 1 item text, 2 cost text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public ItemOrderCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.itemText.setTag(null);
        this.costText.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the pending pass treats every binding as dirty.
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
        // Id 7 maps to the cost item; every other id returns false.
        if (7 == variableId) {
            setCostItem((com.draroza.library.bean.CostItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCostItem(@Nullable com.draroza.library.bean.CostItemBean CostItem) {
        this.costItem = CostItem;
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
            // Reading and resetting under one lock means a setter racing with this pass re-marks
            // its bit and requests a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String costItemItem = null;
        com.draroza.library.bean.CostItemBean costItem = this.costItem;
        java.lang.String costItemCost = null;
        java.lang.String costItemCostWithUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves item and cost null. The concatenation below still runs, so
                // the cost text becomes the word null followed by the unit. For a cost of "8.5"
                // the shown text is "8.5" directly followed by the unit string.
                if (costItem != null) {
                    // read costItem.item
                    costItemItem = costItem.getItem();
                    // read costItem.cost
                    costItemCost = costItem.getCost();
                }

                    // cost followed by the yuan unit
                    costItemCostWithUnit = costItemCost + this.costText.getResources().getString(R.string.unit_yuan);
        }
        // Both views are written on any dirty bit, since both come from the same bean.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, costItemCostWithUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, costItemItem);
        }
    }
}
