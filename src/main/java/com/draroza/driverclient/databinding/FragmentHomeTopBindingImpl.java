/*
 * Fills the home screen's top summary (completed count, duty time and income) from a home info
 * entity. setHomeInfo stores the entity and raises bit 0x1, and invalidateAll sets the
 * full-refresh bit 0x2. executeBindings copies the three strings whenever either bit is set.
 * Inside the home screen, the parent binding sets the entity and runs this pass right after its
 * own.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.HomeInfoEntity;

public class FragmentHomeTopBindingImpl extends FragmentHomeTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentHomeTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has no includes and no id-only views, so all 4 slots come from binding tags:
        // the root in slot 0 and the three text views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the duty time view, slot 3 to income and slot 2 to the completed count,
        // following the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.completeCountView.setTag(null);
        this.dutyTimeView.setTag(null);
        this.incomeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root gets this binding as its tag so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh; the pass tests both bits, so overwriting a pending 0x1 loses
                // nothing.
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
        // 6 is the variable id of the bound home info
        if (6 == variableId) {
            setHomeInfo((HomeInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeInfo(@Nullable HomeInfoEntity HomeInfo) {
        // Stored before the dirty bit so the next pass reads this entity; the home screen's
        // binding pass calls this as well as setVariable.
        this.mHomeInfo = HomeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Snapshot and clear under the lock so changes made during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeIncome = null;
        java.lang.String homeCountComplete = null;
        HomeInfoEntity homeInfo = mHomeInfo;
        java.lang.String homeDutyTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity all three strings stay null and the text views are cleared.
                if (homeInfo != null) {
                    // read homeInfo.dutyTime
                    homeDutyTime = homeInfo.getDutyTime();
                    // read homeInfo.income
                    homeIncome = homeInfo.getIncome();
                    // read homeInfo.countComplete
                    homeCountComplete = homeInfo.getCountComplete();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeCountView, homeCountComplete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dutyTimeView, homeDutyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, homeIncome);
        }
    }
}
