/*
 * Binds the profile layout to one driver info entity and shows avatar, name, vehicle info and
 * plate in the header. setDriverInfo stores the entity and raises bit 0x1, and invalidateAll sets
 * the full-refresh bit 0x2. executeBindings, guarded by either bit, reads the four fields and
 * loads the avatar through a shared adapter. The menu text views are mapped by id but receive no
 * bound data here.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.R;
import com.draroza.library.bean.DriverInfoEntity;

import app.binding.BindingAdapters;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The eight menu views carry no binding expressions, so they are found by id and placed in
        // slots 5 to 12 of the 13-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_assessment_statistics, 5);
        sViewsWithIds.put(R.id.tv_passenger_evaluation, 6);
        sViewsWithIds.put(R.id.tv_protocol_rule, 7);
        sViewsWithIds.put(R.id.tv_vehicle_inventory, 8);
        sViewsWithIds.put(R.id.tv_system_msg, 9);
        sViewsWithIds.put(R.id.tv_customer_service, 10);
        sViewsWithIds.put(R.id.tv_help_center, 11);
        sViewsWithIds.put(R.id.tv_setting, 12);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 slots: the scroll view root in slot 0, the bound header views in
        // slots 1 to 4 and the id-mapped menu views after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; slots 1, 2, 4 and 3 feed
        // the avatar, name, vehicle info and plate fields it keeps.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            ,(com.ruffian.library.widget.RTextView)bindings[5]
            ,(com.ruffian.library.widget.RTextView)bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RTextView)bindings[11]
            , (com.ruffian.library.widget.RTextView)bindings[6]
            , (com.ruffian.library.widget.RTextView)bindings[7]
            , (com.ruffian.library.widget.RTextView)bindings[12]
            , (com.ruffian.library.widget.RTextView)bindings[9]
            , (android.widget.TextView) bindings[4]

            , (com.ruffian.library.widget.RTextView)bindings[8]
            , (com.ruffian.library.widget.RTextView)bindings[3]
            );
        // Clears the mapping tags on the header views and the root; the root then gets this
        // binding as its tag.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);

        this.vehicleInfoView.setTag(null);
        this.vehicleNoView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh; the pass tests 0x3, so replacing a pending 0x1 changes nothing.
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
        // 4 is the variable id of the bound driver info
        if (4 == variableId) {
            setDriverInfo((DriverInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDriverInfo(@Nullable DriverInfoEntity DriverInfo) {
        // Stored before the dirty bit so the next pass reads this entity.
        this.mDriverInfo = DriverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Snapshot and clear under the lock, so a setter called during this pass schedules a
            // further one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverInfoVehicleNo = null;
        DriverInfoEntity driverInfo = mDriverInfo;
        java.lang.String driverInfoAvatar = null;
        java.lang.String driverInfoName = null;
        java.lang.String driverInfoVehicleInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no entity all four strings stay null: the text views are cleared and the
                // avatar adapter receives a null URL.
                if (driverInfo != null) {
                    // read driverInfo.vehicleNo
                    driverInfoVehicleNo = driverInfo.getVehicleNo();
                    // read driverInfo.avatar
                    driverInfoAvatar = driverInfo.getAvatar();
                    // read driverInfo.name
                    driverInfoName = driverInfo.getName();
                    // read driverInfo.vehicleInfo
                    driverInfoVehicleInfo = driverInfo.getVehicleInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar adapter also receives 0 and the default driver avatar drawable, which is
            // resolved from the view's context on each pass.
            BindingAdapters.bindImgUrl(this.avatarView, driverInfoAvatar, 0, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_driver_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, driverInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfoView, driverInfoVehicleInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNoView, driverInfoVehicleNo);
        }
    }
}
