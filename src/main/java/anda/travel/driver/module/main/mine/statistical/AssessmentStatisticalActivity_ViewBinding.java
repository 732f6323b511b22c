/*
 * Connects the activity's view fields to views found in a layout and clears them again. The
 * constructor looks up each id in the given source view and assigns the result. unbind nulls every
 * field the constructor set and then drops the activity reference, so a binding can be unbound
 * only once.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.R;
import anda.travel.driver.widget.TimeTable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AssessmentStatisticalActivity_ViewBinding<T extends AssessmentStatisticalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssessmentStatisticalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife raises IllegalStateException naming the field if the id
    // is absent. The AsType form also fails if the view is not of the stated class, so the layout
    // and the field types must agree.
    target.time_table = Utils.findRequiredViewAsType(source, R.id.time_table, "field 'time_table'", TimeTable.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_complete_order_count = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_count, "field 'tv_complete_order_count'", TextView.class);
    target.tv_order_probability = Utils.findRequiredViewAsType(source, R.id.tv_order_probability, "field 'tv_order_probability'", TextView.class);
    target.tv_order_recode = Utils.findRequiredViewAsType(source, R.id.tv_order_recode, "field 'tv_order_recode'", TextView.class);
    target.tv_income_recode = Utils.findRequiredViewAsType(source, R.id.tv_income_recode, "field 'tv_income_recode'", TextView.class);
    target.tv_avg_score = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tv_avg_score'", TextView.class);
    target.tv_complaints_count = Utils.findRequiredViewAsType(source, R.id.tv_complaints_count, "field 'tv_complaints_count'", TextView.class);
    target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_online_mileage = Utils.findRequiredViewAsType(source, R.id.tv_online_mileage, "field 'tv_online_mileage'", TextView.class);
    target.tv_service_mileage = Utils.findRequiredViewAsType(source, R.id.tv_service_mileage, "field 'tv_service_mileage'", TextView.class);
    target.tvPerfScore = Utils.findRequiredViewAsType(source, R.id.tv_perf_score, "field 'tvPerfScore'", TextView.class);
    target.layoutPerfScore = Utils.findRequiredViewAsType(source, R.id.layout_perf_score, "field 'layoutPerfScore'", RelativeLayout.class);
    // mRlIncome is typed as plain View, so no class check is made for it.
    target.mRlIncome = Utils.findRequiredView(source, R.id.rl_income, "field 'mRlIncome'");
    target.mTvDispatchMileage = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mileage, "field 'mTvDispatchMileage'", TextView.class);
    target.mLayoutDispatchMileage = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_mileage, "field 'mLayoutDispatchMileage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, any code that reads these fields on the activity sees null.
    target.time_table = null;
    target.tv_order_count = null;
    target.tv_complete_order_count = null;
    target.tv_order_probability = null;
    target.tv_order_recode = null;
    target.tv_income_recode = null;
    target.tv_avg_score = null;
    target.tv_complaints_count = null;
    target.tv_online_time = null;
    target.tv_service_time = null;
    target.tv_online_mileage = null;
    target.tv_service_mileage = null;
    target.tvPerfScore = null;
    target.layoutPerfScore = null;
    target.mRlIncome = null;
    target.mTvDispatchMileage = null;
    target.mLayoutDispatchMileage = null;

    // Dropping target is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
