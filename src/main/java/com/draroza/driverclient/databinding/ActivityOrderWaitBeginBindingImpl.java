/*
 * Binds one OrderEntity to the wait-to-begin screen: the time, the passenger avatar, the origin
 * and destination text, the slide view label and the visibility of llStatus. setOrder stores the
 * order, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock and updates all of these views when either bit was set. No
 * observable fields are registered, so onFieldChange never reports a change.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draroza.driverclient.R;
import com.draroza.library.bean.OrderEntity;
import com.draroza.library.bean.Passenger;
import com.draroza.library.utils.TitlebarView;
import com.draroza.library.widget.SlideView;
import com.ruffian.library.widget.RImageView;

import app.binding.BindingAdapters;

public class ActivityOrderWaitBeginBindingImpl extends ActivityOrderWaitBeginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray sparseViewIds;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final RImageView ivAvatar;

    /**
     * 0x1 means the order changed and 0x2 means a full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x2, so the first pass binds everything.
     */
    public long dirtyFlags = -1L;

    static {
        includes = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.titlebar, 7);
        sparseViewIds.put(R.id.iv_chat, 8);
        sparseViewIds.put(R.id.red_point, 9);
        sparseViewIds.put(R.id.iv_phone, 10);
        sparseViewIds.put(R.id.fl_map_container, 11);
        sparseViewIds.put(R.id.layout_order_slide, 12);
    }

    @Override
    public void setOrder(@Nullable OrderEntity order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String originAddress;
        String destAddress;
        String orderDetailTime;
        String avatar = null;
        boolean notPickUp;
        long dirtyLocal = 0L;
        int statusVisibility;
        synchronized (this) {
            dirtyLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderEntity order = this.order;
        // 3 is 0x1 | 0x2, so a new order and a full refresh take the same path.
        long dirtyLocal1 = dirtyLocal & 3;
        if (dirtyLocal1 != 0) {
            Integer canPickUp;
            Passenger passenger;
            if (order != null) {
                originAddress = order.getOriginAddress();
                canPickUp = order.getCanPickUp();
                passenger = order.getPassenger();
                destAddress = order.getDestAddress();
                orderDetailTime = order.getOrderDetailTime();
            } else {
                orderDetailTime = null;
                originAddress = null;
                canPickUp = null;
                passenger = null;
                destAddress = null;
            }
            // safeUnbox maps a null canPickUp, including the case of a null order, to 0, which
            // counts as pick-up not allowed.
            int evaluateCanPickUp = safeUnbox(canPickUp);
            // A missing passenger leaves avatar null, and bindImgUrl then receives the default
            // drawable passed below.
            if (passenger != null) {
                avatar = passenger.getAvatar();
            }
            boolean pickUpAllowed = evaluateCanPickUp == 1;
            if (dirtyLocal1 != 0) {
                if (pickUpAllowed) {
                    dirtyLocal |= 0x8;
                    dirtyLocal |= 0x20;
                } else {
                    dirtyLocal |= 0x4;
                    dirtyLocal |= 0x10;
                }
            }
            // Example: canPickUp 1 gives notPickUp false and llStatus GONE; 0 or null gives
            // notPickUp true and llStatus VISIBLE.
            notPickUp = !pickUpAllowed;
            statusVisibility = pickUpAllowed ? View.GONE : View.VISIBLE;
        } else {
            orderDetailTime = null;
            originAddress = null;
            destAddress = null;
            notPickUp = false;
            statusVisibility = 0;
        }
        if ((dirtyLocal & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, orderDetailTime);
            BindingAdapters.bindImgUrl(this.ivAvatar, avatar, 0, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.avatar_default));
            // The slide label always comes from the pick_passenger string rather than the order;
            // only the third argument, notPickUp, varies.
            BindingAdapters.bindSlideStatus(this.slideView, this.slideView.getResources().getString(R.string.pick_passenger), notPickUp);
            TextViewBindingAdapter.setText(this.tvDestAddress, destAddress);
            TextViewBindingAdapter.setText(this.tvOriginAddress, originAddress);
            this.llStatus.setVisibility(statusVisibility);
        }
    }

    public ActivityOrderWaitBeginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 is the root, slots 1 to 6 are views found by tag, and slots 7 to 12
        // come from sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sparseViewIds));
    }

    public ActivityOrderWaitBeginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing here is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (ImageView) bindings[8], (ImageView) bindings[10], (FrameLayout) bindings[12], (View) bindings[9], (SlideView) bindings[5], (TitlebarView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.ivAvatar = (RImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.slideView.setTag(null);
        this.tvDestAddress.setTag(null);
        this.tvOriginAddress.setTag(null);
        this.llStatus.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so the dirty bits alone decide the answer.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is also the id that setOrder passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (8 == variableId) {
            this.setOrder((OrderEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
