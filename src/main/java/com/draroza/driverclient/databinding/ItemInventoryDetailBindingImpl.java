/*
 * Shows one RecordInventoryDetail in four text views. Position, risk string and car number are set
 * as plain text, while the check status goes through BindingAdapters.bindInventoryStatus. The root
 * LinearLayout is kept in its own field here because the base class declares only the four text
 * views. Setters and invalidateAll mark bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits under lock before writing any view.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;

public class ItemInventoryDetailBindingImpl extends ItemInventoryDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // pending rebind flags: bit 0 = bound detail changed, bit 1 = full invalidation
    public long mDirtyFlags = -1L;
    /**
     * Root view of the row at bindings index 0. It carries no bound data; the reference is used to
     * clear its tag.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemInventoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public ItemInventoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow layout order, not the base constructor's parameter order: position text
        // is 1, risk 2, car number 3 and status 4. Keep these casts in step with the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionText.setTag(null);
        this.riskText.setTag(null);
        this.statusText.setTag(null);
        this.carNumText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit, so the first pass
        // fills all four views.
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
        // Only id 7 is handled; any other id returns false without touching the stored detail.
        if (7 == variableId) {
            setInventoryDetail((com.draroza.library.bean.RecordInventoryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInventoryDetail(@Nullable com.draroza.library.bean.RecordInventoryDetail InventoryDetail) {
        this.inventoryDetail = InventoryDetail;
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
            // Snapshot and clear happen together, so bits set by a concurrent setter after this
            // point drive a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draroza.library.bean.RecordInventoryDetail inventoryDetail = this.inventoryDetail;
        java.lang.String inventoryDetailRiskStr = null;
        java.lang.String inventoryDetailPosition = null;
        java.lang.String inventoryDetailCarNum = null;
        java.lang.String inventoryDetailCheckStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail all four strings stay null. Three text views then get null
                // text, and bindInventoryStatus is called with null.
                if (inventoryDetail != null) {
                    // read inventoryDetail.riskStr
                    inventoryDetailRiskStr = inventoryDetail.getRiskStr();
                    // read inventoryDetail.position
                    inventoryDetailPosition = inventoryDetail.getPosition();
                    // read inventoryDetail.carNum
                    inventoryDetailCarNum = inventoryDetail.getCarNum();
                    // read inventoryDetail.checkStatus
                    inventoryDetailCheckStatus = inventoryDetail.getCheckStatus();
                }
        }
        // All four views are refreshed on either dirty bit, because a single object feeds every
        // one of them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, inventoryDetailPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.riskText, inventoryDetailRiskStr);
            BindingAdapters.bindInventoryStatus(this.statusText, inventoryDetailCheckStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumText, inventoryDetailCarNum);
        }
    }
}
