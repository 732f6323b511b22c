/*
 * Declares the three text views and the home info variable of the home screen's top summary
 * section; the implementing subclass maps the layout and fills the views from the entity.
 */
package com.draroza.driverclient.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroza.library.bean.HomeInfoEntity;

public abstract class FragmentHomeTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView dutyTimeView;
    @NonNull
    public final TextView incomeView;
    @NonNull
    public final TextView completeCountView;
    /**
     * Set through setHomeInfo in the subclass, which also marks the binding dirty and schedules a
     * rebind.
     */
    @Bindable
    public HomeInfoEntity mHomeInfo;

    public FragmentHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dutyTimeView, TextView incomeView, TextView completeCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dutyTimeView = dutyTimeView;
        this.incomeView = incomeView;
        this.completeCountView = completeCountView;
    }

    public abstract void setHomeInfo(@Nullable HomeInfoEntity homeInfo);
}
