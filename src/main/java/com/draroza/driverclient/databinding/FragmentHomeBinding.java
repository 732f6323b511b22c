/*
 * Abstract binding for the fragment_home layout, holding its view references and the bindable home
 * info. Both inflate methods end in ViewDataBinding.inflateInternal with R.layout.fragment_home;
 * the shorter one supplies DataBindingUtil's default component. setHomeInfo is left to the
 * concrete binding, while getHomeInfo simply reads the mHomeInfo field.
 */
package com.draroza.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.draroza.driverclient.R;
import com.draroza.library.bean.HomeInfoEntity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ShapeLinearLayout llRoot;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    /**
     * Holds the home info; it is null until something assigns it.
     */
    @Bindable
    public HomeInfoEntity mHomeInfo;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final ShapeTextView stBottom;

    @NonNull
    public final ShapeTextView stAction;

    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, ShapeLinearLayout llRoot, SmartRefreshLayout refreshLayout, TextView tvFirst, ShapeTextView stBottom, TextView tvSecond, RTextView rTextView, TextView tvThird, ShapeTextView stAction) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.refreshLayout = refreshLayout;
        this.tvFirst = tvFirst;
        this.stBottom = stBottom;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.stAction = stAction;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() so callers need not pass a component.
        return FragmentHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated binding is cast to this type; attachToRoot decides whether the inflated
        // view is added to root.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    public abstract void setHomeInfo(@Nullable HomeInfoEntity homeInfo);

    @Nullable
    public HomeInfoEntity getHomeInfo() {
        return mHomeInfo;
    }
}
