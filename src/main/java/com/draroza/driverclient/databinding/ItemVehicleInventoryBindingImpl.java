/*
 * Binds a RecordsBean to a vehicle inventory row, writing its name, plan project, and start, end
 * and creation dates into five text views. Three id-only views (item, ll_detail, item2) take slots
 * 6 to 8 of the bindings array, and the root LinearLayout at slot 0 is kept in mboundView0.
 * setRecordsBean and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, reads the five getters once and sets every text. A
 * null bean sets all five texts to null.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroza.driverclient.R;

public class ItemVehicleInventoryBindingImpl extends ItemVehicleInventoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views start at 6 because the tagged views fill 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item, 6);
        sViewsWithIds.put(R.id.ll_detail, 7);
        sViewsWithIds.put(R.id.item2, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    public ItemVehicleInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 5 from binding tags, 6 to 8 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemVehicleInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in its own parameter order, not in slot order, so each index
        // must match the view type cast onto it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root is held here rather than in the base, and its tag is cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.createDateView.setTag(null);
        this.endDateView.setTag(null);
        this.nameView.setTag(null);
        this.planProjectView.setTag(null);
        this.startDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; either 0x1 or 0x2 makes executeBindings rewrite all
                // five texts.
                mDirtyFlags = 2L;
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
        // Only id 7 is handled; the cast throws ClassCastException for a value that is not a
        // RecordsBean.
        if (7 == variableId) {
            setRecordsBean((com.draroza.library.bean.RecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecordsBean(@Nullable com.draroza.library.bean.RecordsBean RecordsBean) {
        // mRecordsBean is declared on the base. It is set before the flag so the scheduled rebind
        // reads this value.
        this.mRecordsBean = RecordsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing observable is registered, so edits inside the bean do not
        // refresh the row until the setter or invalidateAll runs.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock so that bits set by a concurrent setter start a new pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordsBeanEndDate = null;
        java.lang.String recordsBeanName = null;
        java.lang.String recordsBeanPlanProject = null;
        java.lang.String recordsBeanCreateDate = null;
        java.lang.String recordsBeanStartDate = null;
        com.draroza.library.bean.RecordsBean recordsBean = this.mRecordsBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean skips the getters, and every text stays null.
                if (recordsBean != null) {
                    recordsBeanEndDate = recordsBean.getEndDate();
                    recordsBeanName = recordsBean.getName();
                    recordsBeanCreateDate = recordsBean.getCreateDate();
                    recordsBeanStartDate = recordsBean.getStartDate();
                    recordsBeanPlanProject = recordsBean.getPlanProject();
                }
        }
        // Example: after setRecordsBean(bean) the flags are 0x1, and 0x1 & 0x3 = 1, so all five
        // setText calls run even if only one property differs.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, recordsBeanCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateView, recordsBeanEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, recordsBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planProjectView, recordsBeanPlanProject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateView, recordsBeanStartDate);
        }
    }
}
