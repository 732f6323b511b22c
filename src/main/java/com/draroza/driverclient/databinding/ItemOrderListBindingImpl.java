/*
 * Binds one order list row: an OrderListEntity held in orderItem is written into nine views that
 * mapBindings finds. A setter or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under the instance lock, reads each entity
 * property once, and writes text, colours, visibility and the custom adapter calls. Any dirty bit
 * within 0x3 rewrites the whole row, so no single property is updated on its own. A null entity
 * leaves null text values, colour 0 and a hidden date header.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;

import com.draroza.driverclient.R;

/**
 * Concrete binding for the order row; the ItemOrderListBinding constructor receives the views it
 * unpacks.
 */
public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get fixed slots here, so layout_order
        // is placed at index 9, after the tagged views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_order, 9);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, one per tagged or id-mapped view,
        // which the three-argument constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields to the base, which is why onFieldChange has nothing to
        // handle. Each cast must match the view type found at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so no marker is
        // left on these views.
        this.container.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.shapeFirst.setTag(null);
        this.badgeText.setTag(null);
        this.textThird.setTag(null);
        this.shapeSecond.setTag(null);
        this.textFourth.setTag(null);
        this.shapeThird.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind. Before this call mDirtyFlags starts at -1 (all bits set),
        // so hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale. It replaces the earlier bits rather than adding
                // to them, and executeBindings treats 0x1 and 0x2 alike. For example, 2 & 0x3 = 2,
                // so the next pass rewrites every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending; the lock pairs with
            // executeBindings clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false, so the caller can tell the
        // value was not applied, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (7 == variableId) {
            setOrderListEntity((com.draroza.library.bean.OrderListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderListEntity(@Nullable com.draroza.library.bean.OrderListEntity OrderListEntity) {
        // The entity is stored before bit 0x1 is set, so the rebind reads the new value. Null is
        // accepted and blanks the row on the next pass.
        this.orderItem = OrderListEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 7 changed, then asks for a rebind, which
        // is scheduled rather than run on the spot.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the entity are never seen; the
        // row refreshes only when setOrderListEntity or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then zero, under the lock: a setter that runs after this point sets fresh bits and
        // triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderListEntityDestAddress = null;
        java.lang.String orderListEntityOriginAddress = null;
        int orderListEntityTypeEnt = 0;
        int orderListEntityOrderStatusColor = 0;
        java.lang.String orderListEntityOrderDateString = null;
        java.lang.String orderListEntityOrderTime = null;
        boolean orderListEntityVisibleDate = false;
        // Read into a local once, so every value in this pass comes from the same entity even if
        // orderItem is replaced meanwhile.
        com.draroza.library.bean.OrderListEntity orderListEntity = this.orderItem;
        java.lang.String orderListEntityFlightId = null;
        java.lang.String orderListEntityStatusStr = null;
        int orderListEntityVisibleDateViewGONEViewVISIBLE = 0;
        java.lang.String orderListEntityStatusPrice = null;

        // Both the variable bit 0x1 and the invalidate bit 0x2 lead here. With flags 0 the method
        // writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity skips all reads and leaves the defaults declared above: null
                // strings, 0 for type and colour, false for the date flag.
                if (orderListEntity != null) {
                    orderListEntityStatusStr = orderListEntity.getStatusStr();
                    orderListEntityOrderTime = orderListEntity.getOrderTime();
                    orderListEntityOrderDateString = orderListEntity.getOrderDateString();
                    orderListEntityTypeEnt = orderListEntity.getTypeEnt();
                    orderListEntityStatusPrice = orderListEntity.getStatusPrice();
                    orderListEntityVisibleDate = orderListEntity.isVisibleDate();
                    orderListEntityOrderStatusColor = orderListEntity.getOrderStatusColor();
                    orderListEntityFlightId = orderListEntity.getFlightId();
                    orderListEntityDestAddress = orderListEntity.getDestAddress();
                    orderListEntityOriginAddress = orderListEntity.getOriginAddress();
                }
                // record which visibility branch was taken
                if ((dirtyFlags & 0x3L) != 0) {
                    if (orderListEntityVisibleDate) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // the date header is hidden unless the entity asks for it
                orderListEntityVisibleDateViewGONEViewVISIBLE = orderListEntityVisibleDate ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All writes happen after all reads, in this fixed order.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, orderListEntityOrderDateString);
            // Example: isVisibleDate() returning false gives GONE, so the date text is set but not
            // shown.
            this.textFirst.setVisibility(orderListEntityVisibleDateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, orderListEntityDestAddress);
            BindingAdapters.bindFlightNumVisible(this.shapeFirst, orderListEntityFlightId);
            // With a null entity the colour is 0, which Android treats as fully transparent.
            this.badgeText.setTextColor(orderListEntityOrderStatusColor);
            BindingAdapters.bindFormatPrice(this.badgeText, orderListEntityStatusPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, orderListEntityOriginAddress);
            // shapeSecond takes the status colour as both its stroke and its text colour, then the
            // status string as its text.
            BindingAdapters.bindStrokeColor(this.shapeSecond, orderListEntityOrderStatusColor);
            this.shapeSecond.setTextColor(orderListEntityOrderStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shapeSecond, orderListEntityStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, orderListEntityOrderTime);
            // bindTypeEnt receives the raw int from getTypeEnt(), or 0 when the entity is null.
            BindingAdapters.bindTypeEnt(this.shapeThird, orderListEntityTypeEnt);
        }
    }
}
