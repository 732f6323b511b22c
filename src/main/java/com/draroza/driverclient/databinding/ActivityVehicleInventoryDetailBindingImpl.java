/*
 * Shows one RecordsBean in five text views: create date, end date, name, plan project and start
 * date. setRecord stores the record, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings swaps the bits for 0 under the lock and, if either was set, writes all five
 * texts at once. The keyword fields, search view, refresh layout, list and empty-state image are
 * only handed to the superclass and get no bound values here.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeEditText;
import com.draroza.driverclient.R;
import com.draroza.library.bean.RecordsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityVehicleInventoryDetailBindingImpl extends ActivityVehicleInventoryDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray sparseViewIds;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 0x1 means the record changed and 0x2 means a full refresh. After construction, invalidateAll
     * leaves 0x2, so the first pass writes all five texts.
     */
    public long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 6 to 12 are found by these ids; slots 1 to 5 are the bound text views and slot 0
        // is the root.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.ll_detail, 6);
        sparseViewIds.put(R.id.et_keywords1, 7);
        sparseViewIds.put(R.id.et_keywords2, 8);
        sparseViewIds.put(R.id.tv_search, 9);
        sparseViewIds.put(R.id.refreshLayout, 10);
        sparseViewIds.put(R.id.rv_detail, 11);
        sparseViewIds.put(R.id.nodata, 12);
    }

    @Override
    public void setRecord(@Nullable RecordsBean record) {
        this.mRecord = record;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String createDate;
        String endDate;
        String name;
        String startDate;
        String planProject;
        long dirtyLocal = 0L;
        synchronized (this) {
            dirtyLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecordsBean record = this.mRecord;
        // createDate gets its null here because the else branch resets only the other four.
        createDate = null;
        long dirtyLocal1 = dirtyLocal & 3;
        // A null record and a missing dirty bit share one branch, so a null record clears all five
        // texts to null.
        if (dirtyLocal1 != 0 && record != null) {
            endDate = record.getEndDate();
            name = record.getName();
            startDate = record.getStartDate();
            planProject = record.getPlanProject();
            createDate = record.getCreateDate();
        } else {
            endDate = null;
            name = null;
            planProject = null;
            startDate = null;
        }
        // All five texts are written even if only one differs, because a single bit covers the
        // whole record.
        if (dirtyLocal1 != 0) {
            TextViewBindingAdapter.setText(this.tvCreateDate, createDate);
            TextViewBindingAdapter.setText(this.tvEndDate, endDate);
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvPlanProject, planProject);
            TextViewBindingAdapter.setText(this.tvStartDate, startDate);
        }
    }

    public ActivityVehicleInventoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sparseViewIds));
    }

    public ActivityVehicleInventoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 are the keyword edit texts and slot 9 is tv_search; only the text views in
        // slots 1 to 5 are bound below.
        super(bindingComponent, root, 0, (ShapeEditText) bindings[7], (ShapeEditText) bindings[8], (LinearLayout) bindings[6], (ImageView) bindings[12], (SmartRefreshLayout) bindings[10], (RecyclerView) bindings[11], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[9]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvName.setTag(null);
        this.tvPlanProject.setTag(null);
        this.tvStartDate.setTag(null);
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
        // localFieldCount is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 matches the id that setRecord passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (5 == variableId) {
            this.setRecord((RecordsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
