/*
 * Fills thirteen text views of the assessment statistics layout from one
 * AssessmentStatisticsEntity. The constructor receives the view array from mapBindings and hands
 * the typed views to the parent. It then clears their tags and calls invalidateAll so a first pass
 * runs. setEntity, or setVariable with id 5, stores the entity and sets a dirty bit.
 * executeBindings later reads and clears the bits under a lock, calls each string getter and
 * writes the result with TextViewBindingAdapter.setText. mDirtyFlags is the only state shared
 * between the setters and the bind pass, and every access to it synchronizes on this.
 */
package com.draroza.driverclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draroza.driverclient.R;

public class ActivityAssessmentStatisticsBindingImpl extends ActivityAssessmentStatisticsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 14 to 17 for views that have an id but no bound expression.
        // Slots 0 to 13 are found by their binding tags, and the 18 passed in the constructor is
        // the total slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_table, 14);
        sViewsWithIds.put(R.id.rl_income, 15);
        sViewsWithIds.put(R.id.layout_perf_score, 16);
        sViewsWithIds.put(R.id.layout_dispatch_mileage, 17);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityAssessmentStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 18-slot array that the other constructor
        // casts and hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityAssessmentStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.draroza.library.widget.TimeTable) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound view's tag is cleared after mapping, since the tags were only needed to
        // locate the views.
        this.averScoreText.setTag(null);
        this.complaintCountText.setTag(null);
        this.completeCountText.setTag(null);
        this.dispatchDistanceText.setTag(null);
        this.incomeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineDistanceText.setTag(null);
        this.orderAmountText.setTag(null);
        this.serviceDistanceText.setTag(null);
        this.serviceTimeText.setTag(null);
        this.strOrderRateText.setTag(null);
        this.jieDanCountText.setTag(null);
        this.pScoreText.setTag(null);
        this.hourText.setTag(null);
        setRootTag(root);
        // Makes the first bind pass write every text view, even if setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone marks a full refresh, and the 0x3 mask in
                // executeBindings treats it the same as an entity change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether entity or full refresh, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. A value of the wrong type under id 5 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 5 is the binding id of the entity variable
        if (5 == variableId) {
            setEntity((com.draroza.library.bean.AssessmentStatisticsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.draroza.library.bean.AssessmentStatisticsEntity Entity) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(5) informs observers of the bindable entity. requestRebind asks
        // for executeBindings to run rather than updating the views inside this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together. A setter that runs after this point sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCompleteCount = null;
        java.lang.String entityIncomeStream = null;
        java.lang.String entityAverScore = null;
        java.lang.String entityServiceTime = null;
        java.lang.String entityHour = null;
        java.lang.String entityDispatchDistance = null;
        java.lang.String entityPScore = null;
        java.lang.String entityOnlineDistance = null;
        java.lang.String entityStrOrderRate = null;
        java.lang.String entityJieDanCount = null;
        java.lang.String entityComplaintCnt = null;
        java.lang.String entityServiceDistance = null;
        com.draroza.library.bean.AssessmentStatisticsEntity entity = mEntity;
        java.lang.String entityOrderAmount = null;

        // Example: right after construction mDirtyFlags is 0x2, and 0x2 & 0x3 is 2, so this block
        // runs. With mEntity still null, every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity skips all getters, leaving every string null.
                if (entity != null) {
                    // read entity.completeCount
                    entityCompleteCount = entity.getCompleteCount();
                    // read entity.incomeStream
                    entityIncomeStream = entity.getIncomeStream();
                    // read entity.serviceTime
                    entityServiceTime = entity.getServiceTime();
                    // read entity.dispatchDistance
                    entityDispatchDistance = entity.getDispatchDistance();
                    // read entity.Hour
                    entityHour = entity.getHour();
                    // read entity.onlineDistance
                    entityOnlineDistance = entity.getOnlineDistance();
                    // read entity.strOrderRate
                    entityStrOrderRate = entity.getStrOrderRate();
                    // read entity.averScore
                    entityAverScore = entity.getAverScore();
                    // read entity.jieDanCount
                    entityJieDanCount = entity.getJieDanCount();
                    // read entity.complaintCnt
                    entityComplaintCnt = entity.getComplaintCnt();
                    // read entity.serviceDistance
                    entityServiceDistance = entity.getServiceDistance();
                    // read entity.orderAmount
                    entityOrderAmount = entity.getOrderAmount();
                    // read entity.PScore
                    entityPScore = entity.getPScore();
                }
        }
        // Uses the same mask as above, so texts are written exactly when they were read. With a
        // null entity, each of the 13 views receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averScoreText, entityAverScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complaintCountText, entityComplaintCnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeCountText, entityCompleteCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dispatchDistanceText, entityDispatchDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, entityIncomeStream);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineDistanceText, entityOnlineDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, entityHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jieDanCountText, entityJieDanCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strOrderRateText, entityStrOrderRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountText, entityOrderAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pScoreText, entityPScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceDistanceText, entityServiceDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTimeText, entityServiceTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
