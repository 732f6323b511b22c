/*
 * Binds an OrderEntity to the fee confirmation header, writing the order time, both addresses and
 * the passenger avatar. Only the phone icon is mapped by id, at slot 5. The root, time and avatar
 * views are read from slots 0 to 2 into fields of this class. setOrderEntity and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings copies and clears those bits under
 * the lock, then reads the entity once and writes every view. A null entity or passenger leaves
 * the avatar URL null.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.binding.BindingAdapters;

import com.draroza.driverclient.R;

public class LayoutOrderFeeConfirmHeaderBindingImpl extends LayoutOrderFeeConfirmHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The phone icon has an id but no binding expression, so it sits after the five tagged
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_phone, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final com.ruffian.library.widget.RImageView avatarView;
    // variables
    public long mDirtyFlags = -1L;

    public LayoutOrderFeeConfirmHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 time, 2 avatar, 3 origin, 4 destination, 5 phone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutOrderFeeConfirmHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView = (android.widget.TextView) bindings[1];
        this.timeView.setTag(null);
        this.avatarView = (com.ruffian.library.widget.RImageView) bindings[2];
        this.avatarView.setTag(null);
        this.destAddressView.setTag(null);
        this.originAddressView.setTag(null);
        setRootTag(root);
        // If no entity is set before the scheduled pass runs, the first bind writes null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 test in executeBindings treats the
                // same as a new entity.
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
        // Id 8 is the only one accepted; other ids return false.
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
        // The field is set before bit 0x1, so the requested rebind reads this entity.
        this.mOrderEntity = OrderEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local observable fields, changes inside the entity do not trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under one lock so that a concurrent setter's bits start another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderEntityDestAddress = null;
        java.lang.String orderEntityOriginAddress = null;
        com.draroza.library.bean.OrderEntity orderEntity = this.mOrderEntity;
        java.lang.String orderEntityPassengerAvatar = null;
        java.lang.String orderEntityOrderDetailTime = null;
        com.draroza.library.bean.Passenger orderEntityPassenger = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (orderEntity != null) {
                    orderEntityDestAddress = orderEntity.getDestAddress();
                    orderEntityPassenger = orderEntity.getPassenger();
                    orderEntityOriginAddress = orderEntity.getOriginAddress();
                    orderEntityOrderDetailTime = orderEntity.getOrderDetailTime();
                }
                // Example: an entity with a null passenger still fills the time and addresses, but
                // the avatar URL stays null.
                if (orderEntityPassenger != null) {
                    orderEntityPassengerAvatar = orderEntityPassenger.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar drawable is looked up from the avatar view's context on every pass and
            // passed to bindImgUrl together with 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, orderEntityOrderDetailTime);
            // falls back to the default avatar drawable
            BindingAdapters.bindImgUrl(this.avatarView, orderEntityPassengerAvatar, 0, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.avatar_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destAddressView, orderEntityDestAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originAddressView, orderEntityOriginAddress);
        }
    }
}
