/*
 * Abstract data binding base for the vehicle inventory detail screen. The constructor stores the
 * two keyword inputs, the search text, the refresh layout, the list, the image and the header text
 * views in final fields. The bound record lives in mRecord, which the concrete binding class
 * writes through setRecord. getRecord only reads it back.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of activity_vehicle_inventory_detail (the plan's header bound from a RecordsBean, the search row
 * and the detail list), in the generated form.
 */
public abstract class ActivityVehicleInventoryDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etKeywords1;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etKeywords2;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.ImageView nodata;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvCreateDate;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPlanProject;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvSearch;
    @Bindable
    protected com.draroza.library.bean.RecordsBean mRecord;

    /**
     * The view arguments follow the same order as the fields, and the first three go unchanged to
     * ViewDataBinding.
     */
    public ActivityVehicleInventoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeEditText etKeywords1
        , com.hjq.shape.view.ShapeEditText etKeywords2
        , android.widget.LinearLayout llDetail
        , android.widget.ImageView nodata
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvDetail
        , android.widget.TextView tvCreateDate
        , android.widget.TextView tvEndDate
        , android.widget.TextView tvName
        , android.widget.TextView tvPlanProject
        , android.widget.TextView tvStartDate
        , android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeywords1 = etKeywords1;
        this.etKeywords2 = etKeywords2;
        this.llDetail = llDetail;
        this.nodata = nodata;
        this.refreshLayout = refreshLayout;
        this.rvDetail = rvDetail;
        this.tvCreateDate = tvCreateDate;
        this.tvEndDate = tvEndDate;
        this.tvName = tvName;
        this.tvPlanProject = tvPlanProject;
        this.tvStartDate = tvStartDate;
        this.tvSearch = tvSearch;
    }

    /**
     * Implemented by the concrete binding class; null is allowed and clears the bound record.
     */
    public abstract void setRecord(@Nullable com.draroza.library.bean.RecordsBean record);

    /**
     * Null until setRecord has stored a record.
     */
    @Nullable
    public com.draroza.library.bean.RecordsBean getRecord() {
        return mRecord;
    }
}
