/*
 * Writes the cost and item strings of a FeeRulesEntity into two text views as they are, with no
 * unit or formatting. setFeeRule and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits under lock before touching the views.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFeeRuleBindingImpl extends ItemFeeRuleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // pending rebind flags: bit 0 = bound rule changed, bit 1 = full invalidation
    public long mDirtyFlags = -1L;

    public ItemFeeRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the container, 1 the item text, 2 the cost text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    public ItemFeeRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes costText before itemText, so the indexes look swapped:
        // bindings[2] is the cost text and bindings[1] the item text. If the layout order changes,
        // these indexes must change together.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.costText.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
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
        // Id 7 is the only variable this binding knows; anything else returns false.
        if (7 == variableId) {
            setFeeRule((com.draroza.library.bean.FeeRulesEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeeRule(@Nullable com.draroza.library.bean.FeeRulesEntity FeeRule) {
        this.feeRule = FeeRule;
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
            // Clearing inside the lock lets a setter that runs during the pass set its bit again
            // and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draroza.library.bean.FeeRulesEntity feeRule = this.feeRule;
        java.lang.String feeRuleCost = null;
        java.lang.String feeRuleItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null rule leaves both strings null, so both text views receive null text.
                if (feeRule != null) {
                    // read feeRule.cost
                    feeRuleCost = feeRule.getCost();
                    // read feeRule.item
                    feeRuleItem = feeRule.getItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, feeRuleCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, feeRuleItem);
        }
    }
}
