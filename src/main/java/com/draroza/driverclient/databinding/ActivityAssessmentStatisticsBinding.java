/*
 * Abstract data binding base for the assessment statistics screen. The constructor stores each of
 * the layout's views in a final field, and ViewDataBinding keeps the root view and the binding
 * component. The bound statistics entity lives in mEntity. setEntity is left to the concrete
 * binding class, and getEntity only reads back what that class stored. Callers read the views
 * through the public fields and push data through setEntity.
 */
package com.draroza.driverclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of activity_assessment_statistics (the week picker and thirteen figures bound from an
 * AssessmentStatisticsEntity), in the generated form.
 */
public abstract class ActivityAssessmentStatisticsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutDispatchMileage;
    @NonNull
    public final android.widget.RelativeLayout layoutPerfScore;
    @NonNull
    public final android.widget.RelativeLayout rlIncome;
    @NonNull
    public final com.draroza.library.widget.TimeTable timeTable;
    @NonNull
    public final android.widget.TextView serviceDistanceText;
    @NonNull
    public final android.widget.TextView onlineDistanceText;
    @NonNull
    public final android.widget.TextView jieDanCountText;
    @NonNull
    public final android.widget.TextView complaintCountText;
    @NonNull
    public final android.widget.TextView serviceTimeText;
    @NonNull
    public final android.widget.TextView pScoreText;
    @NonNull
    public final android.widget.TextView incomeText;
    @NonNull
    public final android.widget.TextView hourText;
    @NonNull
    public final android.widget.TextView completeCountText;
    @NonNull
    public final android.widget.TextView strOrderRateText;
    @NonNull
    public final android.widget.TextView dispatchDistanceText;
    @NonNull
    public final android.widget.TextView averScoreText;
    @NonNull
    public final android.widget.TextView orderAmountText;
    @Bindable
    protected com.draroza.library.bean.AssessmentStatisticsEntity mEntity;

    /**
     * The view arguments arrive in the same order as the fields; _localFieldCount is passed
     * straight to ViewDataBinding, which uses it to size its tracking of observed local fields.
     */
    public ActivityAssessmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutDispatchMileage
        , android.widget.RelativeLayout layoutPerfScore
        , android.widget.RelativeLayout rlIncome
        , com.draroza.library.widget.TimeTable timeTable
        , android.widget.TextView serviceDistanceText
        , android.widget.TextView onlineDistanceText
        , android.widget.TextView jieDanCountText
        , android.widget.TextView complaintCountText
        , android.widget.TextView serviceTimeText
        , android.widget.TextView pScoreText
        , android.widget.TextView incomeText
        , android.widget.TextView hourText
        , android.widget.TextView completeCountText
        , android.widget.TextView strOrderRateText
        , android.widget.TextView dispatchDistanceText
        , android.widget.TextView averScoreText
        , android.widget.TextView orderAmountText
    ) {
        // The superclass is set up first, with the root view and component, before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDispatchMileage = layoutDispatchMileage;
        this.layoutPerfScore = layoutPerfScore;
        this.rlIncome = rlIncome;
        this.timeTable = timeTable;
        this.serviceDistanceText = serviceDistanceText;
        this.onlineDistanceText = onlineDistanceText;
        this.jieDanCountText = jieDanCountText;
        this.complaintCountText = complaintCountText;
        this.serviceTimeText = serviceTimeText;
        this.pScoreText = pScoreText;
        this.incomeText = incomeText;
        this.hourText = hourText;
        this.completeCountText = completeCountText;
        this.strOrderRateText = strOrderRateText;
        this.dispatchDistanceText = dispatchDistanceText;
        this.averScoreText = averScoreText;
        this.orderAmountText = orderAmountText;
    }

    /**
     * The concrete binding class implements this; null is accepted and clears the bound entity.
     */
    public abstract void setEntity(@Nullable com.draroza.library.bean.AssessmentStatisticsEntity entity);

    /**
     * Returns whatever the concrete class last stored, which is null until setEntity runs.
     */
    @Nullable
    public com.draroza.library.bean.AssessmentStatisticsEntity getEntity() {
        return mEntity;
    }
}
