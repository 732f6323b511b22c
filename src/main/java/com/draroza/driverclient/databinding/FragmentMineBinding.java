/*
 * Declares the views and the driver info variable of the profile screen, and inflates its layout.
 * The constructor accepts the menu text views as well but keeps only the avatar, name, vehicle
 * info and vehicle number views as fields. The implementing subclass fills those kept views from
 * the entity.
 */
package com.draroza.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.R;
import com.draroza.library.bean.DriverInfoEntity;
import com.ruffian.library.widget.RTextView;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView vehicleInfoView;
    @NonNull
    public final RTextView vehicleNoView;
    /**
     * Set through setDriverInfo in the subclass, which marks the binding dirty and schedules a
     * rebind.
     */
    @Bindable
    public DriverInfoEntity mDriverInfo;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView, RTextView assessmentStatistics, RTextView customerService
        , TextView nameView, RTextView helpCenter, RTextView passengerEvaluation, RTextView protocolRule, RTextView setting
        , RTextView systemMsg, TextView vehicleInfoView, RTextView  vehicleInventory, RTextView vehicleNoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;

        this.nameView = nameView;
        this.vehicleInfoView = vehicleInfoView;
        this.vehicleNoView = vehicleNoView;
    }

    public abstract void setDriverInfo(@Nullable DriverInfoEntity driverInfo);



    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the profile layout and returns its binding; passing a component
        // directly is marked deprecated.
        return inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
}
