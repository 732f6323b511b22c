/*
 * Binds the home screen layout to one home info entity and shows the current order's destination,
 * origin, time, flight id and type. The setter stores the entity and marks the binding dirty;
 * executeBindings later copies the order fields onto the views. The same entity is handed to the
 * included top-section binding. That binding is also invalidated with this one, checked for
 * pending work and given the same lifecycle owner. A long bit mask guarded by the instance lock
 * records what changed: bit 0x1 means a new entity and bit 0x2 means a full refresh, and either
 * bit triggers the whole binding pass.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.R;

import app.binding.BindingAdapters;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout maps into 10 slots; the view in slot 1 includes the top-section layout, and
        // that layout's binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_home_top"},
            new int[] {8},
            new int[] {R.layout.fragment_home_top});
        // The status view is found by its id rather than by a binding tag, lands in slot 9 and is
        // passed to the parent constructor as the rounded text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-refresh bit 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final FragmentHomeTopBinding topBinding;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 10 slots that the second
        // constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the tags left on the bound views after mapping; the root view then gets this
        // binding as its tag so the binding can be looked up from the view.
        this.contentLayout.setTag(null);
        this.llRoot.setTag(null);
        this.refreshLayout.setTag(null);
        this.stAction.setTag(null);
        this.stBottom.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.topBinding = (FragmentHomeTopBinding) bindings[8];
        // Registers the included top binding as contained in this one before the first
        // invalidateAll, which also invalidates it.
        setContainedBinding(this.topBinding);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view even if no entity is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but the pass tests the
                // mask 0x3 and behaves the same.
                mDirtyFlags = 0x2L;
        }
        // Cascades the full refresh to the included top section, which then also reports pending
        // work through hasPendingBindings.
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top section counts as pending here, because that section's
        // pass runs from this binding's executeBindings.
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of the bound home info
        if (6 == variableId) {
            setHomeInfo((com.draroza.library.bean.HomeInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeInfo(@Nullable com.draroza.library.bean.HomeInfoEntity HomeInfo) {
        // Stored before the dirty bit is raised so the next pass reads this entity.
        this.mHomeInfo = HomeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change, then schedules a rebind instead of binding at
        // once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so field changes
        // never mark anything dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top section follows the same owner as this layout.
        topBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the dirty bits under the lock, so a setter called during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean homeInfoOrderDetailBeanIsNull = false;
        java.lang.String homeInfoOrderDetailBeanOrderTime = null;
        com.draroza.library.bean.HomeInfoEntity homeInfo = mHomeInfo;
        java.lang.String homeInfoOrderDetailBeanDestAddress = null;
        java.lang.String homeInfoOrderDetailBeanOriginAddress = null;
        com.draroza.library.bean.OrderEntity homeInfoOrderDetailBean = null;
        java.lang.Integer homeInfoOrderDetailBeanTypeEnt = null;
        java.lang.String homeInfoOrderDetailBeanFlightId = null;
        int androidxDatabindingViewDataBindingSafeUnboxHomeInfoOrderDetailBeanTypeEnt = 0;
        int homeInfoOrderDetailBeanIsNullViewGONEViewVISIBLE = 0;

        // Runs when a new entity was set or a full refresh is pending. Each read is null-guarded:
        // with no entity, or an entity without an order, every string stays null and the order
        // type stays a null Integer.
        if ((dirtyFlags & 0x3L) != 0) {



                if (homeInfo != null) {
                    // read homeInfo.orderDetailBean
                    homeInfoOrderDetailBean = homeInfo.getOrderDetailBean();
                }


                // read homeInfo.orderDetailBean == null
                homeInfoOrderDetailBeanIsNull = (homeInfoOrderDetailBean) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(homeInfoOrderDetailBeanIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (homeInfoOrderDetailBean != null) {
                    // read homeInfo.orderDetailBean.orderTime
                    homeInfoOrderDetailBeanOrderTime = homeInfoOrderDetailBean.getOrderTime();
                    // read homeInfo.orderDetailBean.destAddress
                    homeInfoOrderDetailBeanDestAddress = homeInfoOrderDetailBean.getDestAddress();
                    // read homeInfo.orderDetailBean.originAddress
                    homeInfoOrderDetailBeanOriginAddress = homeInfoOrderDetailBean.getOriginAddress();
                    // read homeInfo.orderDetailBean.typeEnt
                    homeInfoOrderDetailBeanTypeEnt = homeInfoOrderDetailBean.getTypeEnt();
                    // read homeInfo.orderDetailBean.flightId
                    homeInfoOrderDetailBeanFlightId = homeInfoOrderDetailBean.getFlightId();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(homeInfo.orderDetailBean.typeEnt)
                androidxDatabindingViewDataBindingSafeUnboxHomeInfoOrderDetailBeanTypeEnt = androidx.databinding.ViewDataBinding.safeUnbox(homeInfoOrderDetailBeanTypeEnt);
                // hidden (GONE) when there is no order, else visible
                homeInfoOrderDetailBeanIsNullViewGONEViewVISIBLE = homeInfoOrderDetailBeanIsNull ? 8 : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // When there is no order the order card is hidden, and the text views below receive
            // null text.
            this.llRoot.setVisibility(homeInfoOrderDetailBeanIsNullViewGONEViewVISIBLE);
            // Gives the included top section the same entity; its own pass copies the summary
            // fields.
            this.topBinding.setHomeInfo(homeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirst, homeInfoOrderDetailBeanDestAddress);
            // The flight id and the order type go through shared adapters in BindingAdapters
            // rather than plain setters.
            BindingAdapters.bindFlightNumVisible(this.stBottom, homeInfoOrderDetailBeanFlightId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, homeInfoOrderDetailBeanOriginAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThird, homeInfoOrderDetailBeanOrderTime);
            BindingAdapters.bindTypeEnt(this.stAction, androidxDatabindingViewDataBindingSafeUnboxHomeInfoOrderDetailBeanTypeEnt);
        }
        // Runs the top section's pending bindings now, even when this binding had nothing dirty,
        // so both parts update in the same pass.
        executeBindingsOn(topBinding);
    }
}
