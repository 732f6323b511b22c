/*
 * Binds an OrderEntity to the order detail header: time, passenger avatar, destination and origin.
 * setOrderEntity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits under the lock, reads the entity and its passenger once, then
 * writes the texts and loads the avatar through BindingAdapters.bindImgUrl. The root, time and
 * avatar views are fields of this class, while the address views come from the base. A null entity
 * or a null passenger leaves the avatar URL null.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.binding.BindingAdapters;

import com.draroza.driverclient.R;

public class LayoutOrderDetailHeaderBindingImpl extends LayoutOrderDetailHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The chat icon, red dot and phone icon have ids but no bindings, so they take slots 5 to
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.red_point, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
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

    public LayoutOrderDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 time, 2 avatar, 3 origin, 4 destination from tags, and 5 to 7 from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutOrderDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Views bound here but not declared on the base are taken straight from the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView = (android.widget.TextView) bindings[1];
        this.timeView.setTag(null);
        this.avatarView = (com.ruffian.library.widget.RImageView) bindings[2];
        this.avatarView.setTag(null);
        this.destAddressView.setTag(null);
        this.originAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale; together with 0x1 it forms the 0x3 mask that
                // executeBindings tests.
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
        // Id 8 is the only one accepted here; other ids return false.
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
        // Writes the field declared on the base, then sets bit 0x1. notifyPropertyChanged uses the
        // same id 8 that setVariable accepts.
        this.mOrderEntity = OrderEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passenger and entity changes are not observed, so only a new setOrderEntity or
        // invalidateAll refreshes the header.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that bits set by a concurrent setter start a later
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
                    orderEntityOriginAddress = orderEntity.getOriginAddress();
                    // The passenger may be null even when the entity is not, so the avatar read
                    // below is guarded separately.
                    orderEntityPassenger = orderEntity.getPassenger();
                    orderEntityOrderDetailTime = orderEntity.getOrderDetailTime();
                }
                // Example: an entity with a null passenger gets its time and addresses set, but
                // the avatar URL is null.
                if (orderEntityPassenger != null) {
                    orderEntityPassengerAvatar = orderEntityPassenger.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four writes run together; no path updates only the avatar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, orderEntityOrderDetailTime);
            // falls back to the default avatar drawable
            BindingAdapters.bindImgUrl(this.avatarView, orderEntityPassengerAvatar, 0, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.avatar_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destAddressView, orderEntityDestAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originAddressView, orderEntityOriginAddress);
        }
    }
}
