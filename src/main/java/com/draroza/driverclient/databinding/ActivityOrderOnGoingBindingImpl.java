/*
 * Keeps the ongoing-order screen's views in step with five bound values: pickupAddress, priceText,
 * order, remarkText and dropAddress. Each setter stores its value, sets one bit in dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock, then
 * pushes only the changed values into views, mostly through BindingAdapters. The included top
 * layout has its own binding, topBinding, which gets the order and the lifecycle owner, is
 * invalidated with this one, and counts toward pending work.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.draroza.driverclient.R;
import com.draroza.library.bean.OrderEntity;
import com.draroza.library.utils.TitlebarView;
import com.draroza.library.widget.SlideView;

import app.binding.BindingAdapters;

public class ActivityOrderOnGoingBindingImpl extends ActivityOrderOnGoingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray sparseViewIds;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final LinearLayout llRemain;

    /**
     * Bit set of values waiting to be applied: 0x1 is a change inside the top layout, 0x2
     * pickupAddress, 0x4 priceText, 0x8 order, 0x10 remarkText, 0x20 dropAddress and 0x40 a full
     * refresh. Every read and write of it takes the object lock.
     */
    public long dirtyFlags = -1L;

    static {
        // The size 14 must equal the slot count given to mapBindings. setIncludes(0, ...) says
        // layout_order_top sits under the slot-0 root and its binding goes into slot 10.
        includes = new ViewDataBinding.IncludedLayouts(14);
        String[] layoutNames = new String[1];
        layoutNames[0] = "layout_order_top";
        int[] indexes = new int[1];
        indexes[0] = 10;
        includes.setIncludes(0, layoutNames, indexes, new int[]{R.layout.layout_order_top});
        // Slots 11, 12 and 13 are found by view id rather than by tag.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.ll_remain, 11);
        sparseViewIds.put(R.id.fl_map_container, 12);
        sparseViewIds.put(R.id.ll_slide, 13);
    }

    @Override
    public void setPickupAddress(@Nullable String pickupAddress) {
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value. The id 3 is the same one setVariable maps to this setter.
        this.mPickupAddress = pickupAddress;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable OrderEntity order) {
        // Bit 0x8 drives the remain block, the slide view, the title bar and topBinding together,
        // because all of them read from the order.
        this.mOrder = order;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setRemarkText(@Nullable String remarkText) {
        this.mRemarkText = remarkText;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x10;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setDropAddress(@Nullable String dropAddress) {
        this.mDropAddress = dropAddress;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x20;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPriceText(@Nullable String priceText) {
        this.mPriceText = priceText;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Swaps dirtyFlags for 0 under the lock, copies the five fields into locals, then tests
        // masks that each pair one value's bit with 0x40, so a full refresh touches every view.
        // Example: after only setPriceText, dirtyLocal is 0x4, only the 68 (0x44) test passes, and
        // only tvSubtitle is updated.
        Integer subStatus = null;
        String orderType;
        String comeFrom;
        String title;
        String slideStatusText = null;
        long dirtyLocal = 0L;
        int remainVisibility;
        synchronized (this) {
            dirtyLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String pickupAddress = this.mPickupAddress;
        String priceText = this.mPriceText;
        OrderEntity order = this.mOrder;
        String remarkText = this.mRemarkText;
        String dropAddress = this.mDropAddress;
        // 72 is 0x48, meaning the order bit or the full-refresh bit; the order-derived values are
        // read only when one of them is set.
        long dirtyLocal1 = dirtyLocal & 72;
        if (dirtyLocal1 != 0) {
            // A null order leaves every derived value null, and the adapters below receive them as
            // null.
            if (order != null) {
                subStatus = order.getSubStatus();
                orderType = order.getOrderType();
                comeFrom = order.getComeFrom();
                title = order.getTitle();
                slideStatusText = order.getSlideStatusText();
            } else {
                orderType = null;
                comeFrom = null;
                title = null;
                slideStatusText = null;
            }

            // the remain block is shown only for sub status 20400
            boolean isAway = safeUnbox(subStatus) == 20400;
            if (dirtyLocal1 != 0) {
                if (isAway) {
                    dirtyLocal |= 0x100L;
                } else {
                    dirtyLocal |= 0x80L;
                }
            }
            // safeUnbox gives 0 for a null sub status, so with no order or no sub status the block
            // is GONE; only 20400 gives VISIBLE.
            if (isAway) {
                remainVisibility = View.VISIBLE;
            } else {
                remainVisibility = View.GONE;
            }

        } else {
            // These are placeholders. The only code that reads them is guarded by the same 72
            // mask, which was just false, so they never reach a view.
            remainVisibility = 0;
            comeFrom = null;
            title = null;
            orderType = null;
        }
        // 80 is 0x50 (remarkText or full refresh) and 96 is 0x60 (dropAddress or full refresh).
        long leaveAirport = dirtyLocal & 80;
        long leavePickUpPoint = dirtyLocal & 96;
        // 66 is 0x42 (pickupAddress or full refresh); 68 below is 0x44 (priceText or full
        // refresh).
        if ((dirtyLocal & 66) != 0) {
            BindingAdapters.bindRemainDistance(this.tvTitle, pickupAddress);
        }
        if ((dirtyLocal & 68) != 0) {
            BindingAdapters.bindRemainTime(this.tvSubtitle, priceText);
        }
        if ((dirtyLocal & 72) != 0) {
            this.llRemain.setVisibility(remainVisibility);
            this.topBinding.setOrderEntity(order);
            BindingAdapters.bindSlideStatus(this.slideView, slideStatusText, false);
            BindingAdapters.bindTitle(this.titlebar, title, orderType, comeFrom);
        }
        if (leaveAirport != 0) {
            // The same remarkText goes to both buttons: as plain text on firstButton and through
            // bindStrDistance on secondButton.
            TextViewBindingAdapter.setText(this.firstButton, remarkText);
            BindingAdapters.bindStrDistance(this.secondButton, remarkText);
        }
        if (leavePickUpPoint != 0) {
            BindingAdapters.bindPrice(this.labelOne, dropAddress);
            BindingAdapters.bindPrice(this.labelTwo, dropAddress);
        }
        // Runs whatever the mask, so pending changes in the included layout are applied even when
        // none of this binding's own bits were set.
        executeBindingsOn(this.topBinding);
    }

    public ActivityOrderOnGoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array using the includes table and
        // sparseViewIds. The second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sparseViewIds));
    }

    public ActivityOrderOnGoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[12], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LayoutOrderTopBinding) bindings[10], (SlideView) bindings[9], (TitlebarView) bindings[1], (ShapeTextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (ShapeTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to find that view.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.llRemain = (LinearLayout) bindings[7];
        this.llRemain.setTag(null);
        // Registers topBinding as local field 0, the one slot that localFieldCount 1 reserves, so
        // its changes reach onFieldChange with localFieldId 0.
        this.setContainedBinding(this.topBinding);
        this.slideView.setTag(null);
        this.titlebar.setTag(null);
        this.firstButton.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.secondButton.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding(root) return this binding. invalidateAll then
        // queues the first full pass with flags 0x40.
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
        // Pending work in the included layout also counts, so this returns true while either
        // binding is dirty.
        return this.topBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them, which drops any pending bits.
            // Because 0x40 is part of every mask in executeBindings, every view is rebound anyway.
            this.dirtyFlags = 0x40L;
        }
        this.topBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onOrderTopFieldChange((LayoutOrderTopBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 of the included binding sets bit 0x1. Returning true makes the base class
     * schedule a rebind; returning false ignores the change.
     */
    public final boolean onOrderTopFieldChange(LayoutOrderTopBinding lastOrderTopBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is given the same owner as this screen.
        this.topBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the notifyPropertyChanged id in its setter. An unknown id returns false
        // and changes nothing. A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            this.setPickupAddress((String) variable);
        } else if (14 == variableId) {
            this.setPriceText((String) variable);
        } else if (8 == variableId) {
            this.setOrder((OrderEntity) variable);
        } else if (9 == variableId) {
            this.setRemarkText((String) variable);
        } else if (11 != variableId) {
            variableSet = false;
        } else {
            this.setDropAddress((String) variable);
        }
        return variableSet;
    }
}
