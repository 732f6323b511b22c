/*
 * Binds an order entity to a header layout by pushing its address, status tip and mobile
 * alias/position name into three text views. The constructor moves the eight resolved views into
 * the base class fields, clears their layout tags and calls invalidateAll, which sets the
 * full-refresh flag and schedules a rebind. setOrderEntity or setVariable store the entity, set
 * flag bit 0 and request another rebind. executeBindings later reads and clears the flags under
 * the instance lock and copies the three strings into the views.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draroza.driverclient.R;

public class LayoutOrderTopBindingImpl extends LayoutOrderTopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views listed here are found by resource id and placed at slots 4 to 7 of the bindings
        // array. Slots 0 to 3 hold the tagged views that carry bound expressions.
        sViewsWithIds.put(R.id.tv_navigate, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.red_point, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.ruffian.library.widget.RTextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutOrderTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The eight slots cover the root, the three bound text views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutOrderTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[7]
              , (android.view.View) bindings[6]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.TextView) bindings[1]
              );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once its view is captured keeps the layout tags from being read again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just the
                // full-refresh bit.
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
        // Only variable id 8 is accepted; any other id leaves state unchanged and returns false so
        // the caller can try elsewhere.
        if (8 == variableId) {
            setOrderEntity((com.draroza.library.bean.OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderEntity(@Nullable com.draroza.library.bean.OrderEntity OrderEntity) {
        this.mOrderEntity = OrderEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 8 at once, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(8);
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
            // The flags are copied and reset together under the lock, so a setter that runs during
            // the bind sets its bit again and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderEntityMobileAliasAndPositionName = null;
        java.lang.String orderEntityAddress = null;
        com.draroza.library.bean.OrderEntity orderEntity = mOrderEntity;
        java.lang.String orderEntityStatusTip = null;

        // Mask 0x3 matches either the entity bit or the full-refresh bit, so both a new entity and
        // invalidateAll refresh all three texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the three locals stay null, and the views are given null
                // text, which clears them.
                if (orderEntity != null) {
                    // read orderEntity.statusTip
                    orderEntityStatusTip = orderEntity.getStatusTip();
                    // read orderEntity.mobileAliasAndPositionName
                    orderEntityMobileAliasAndPositionName = orderEntity.getMobileAliasAndPositionName();
                    // read orderEntity.address
                    orderEntityAddress = orderEntity.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderEntityStatusTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderEntityMobileAliasAndPositionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, orderEntityAddress);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
