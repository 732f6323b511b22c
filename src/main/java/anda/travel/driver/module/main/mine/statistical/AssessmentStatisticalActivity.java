/*
 * Shows a driver's assessment statistics for a date range chosen in a time table widget. onCreate
 * binds the views and injects a presenter whose view is this activity. It then registers for date
 * changes, asks the presenter whether the performance-score rows apply, and loads figures for the
 * widget's starting range. Each later date change reloads through the presenter, which answers
 * through showAssessment with the figures and through setPerfScoreVisible with the row layout. The
 * presenter's subscribe and unsubscribe calls follow onResume and onStop.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import anda.travel.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import anda.travel.driver.module.vo.AssessmentStatisticalVO;
import anda.travel.driver.util.TimeUtils;
import anda.travel.driver.widget.TimeTable;
import anda.travel.utils.NumberUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

/** 考核统计 */
public class AssessmentStatisticalActivity extends BaseActivity implements
    AssessmentStatisticalContract.View, TimeTable.DateListener {

  @Inject
  AssessmentStatisticalPresenter presenter;

  @BindView(R.id.time_table)
  TimeTable time_table;

  @BindView(R.id.tv_order_count)//接单数
  TextView tv_order_count;

  @BindView(R.id.tv_complete_order_count)//完成订单数
  TextView tv_complete_order_count;

  @BindView(R.id.tv_order_probability)//接单率
  TextView tv_order_probability;

  @BindView(R.id.tv_order_recode)//订单流水
  TextView tv_order_recode;

  @BindView(R.id.tv_income_recode)//收入流水
  TextView tv_income_recode;

  @BindView(R.id.tv_avg_score)//平均订单评分
  TextView tv_avg_score;

  @BindView(R.id.tv_complaints_count)//投诉数
  TextView tv_complaints_count;

  @BindView(R.id.tv_online_time)//在线时长
  TextView tv_online_time;

  @BindView(R.id.tv_service_time)//服务时长
  TextView tv_service_time;

  @BindView(R.id.tv_online_mileage)//在线里程
  TextView tv_online_mileage;

  @BindView(R.id.tv_service_mileage)//服务里程
  TextView tv_service_mileage;

  @BindView(R.id.tv_perf_score)
  TextView tvPerfScore;

  @BindView(R.id.layout_perf_score)
  RelativeLayout layoutPerfScore;

  @BindView(R.id.rl_income)
  View mRlIncome;
  //订单派发里程配置
  @BindView(R.id.tv_dispatch_mileage)//派单里程
  TextView mTvDispatchMileage;
  @BindView(R.id.layout_dispatch_mileage)
  RelativeLayout mLayoutDispatchMileage;

  /**
   * Formats each figure into its view. Counts are inserted as text into count resources, money
   * goes through formatMoney, and scores and mileages go through formatNumber. Each duration is
   * split into an hour part and a minute part, each formatted by its own resource, and the two are
   * joined.
   */
  @Override
  public void showAssessment(AssessmentStatisticalVO vo) {
    //接单数
    tv_order_count.setText(getString(R.string.order_unit, "" + vo.order_count));
    //完成订单数
    tv_complete_order_count
        .setText(getString(R.string.order_unit, "" + vo.complete_order_count));
    //接单率
    tv_order_probability.setText(vo.getStrOrderRate());
    //订单流水
    tv_order_recode.setText(getString(R.string.yuan, NumberUtil.formatMoney(vo.order_recode)));
    //收入流水
    tv_income_recode.setText(getString(R.string.yuan, NumberUtil.formatMoney(vo.income_recode)));
    //平均订单评分
    tv_avg_score.setText(NumberUtil.formatNumber(vo.average_score, false));
    //投诉数
    tv_complaints_count.setText(getString(R.string.count, "" + vo.complaints_count));
    //绩效评分
    tvPerfScore.setText(vo.getStrPerfScore());
    //在线时长
    tv_online_time.setText(getString(R.string.hour, "" + TimeUtils.getHour(vo.online_time))
        + getString(R.string.minute, "" + TimeUtils.getMinute(vo.online_time)));
    //服务时长
    tv_service_time.setText(getString(R.string.hour, "" + TimeUtils.getHour(vo.service_time))
        + getString(R.string.minute, "" + TimeUtils.getMinute(vo.service_time)));
    //在线里程
    tv_online_mileage.setText(getString(R.string.km, NumberUtil.formatNumber(vo.online_mileage, false)));
    //服务里程
    tv_service_mileage.setText(getString(R.string.km, NumberUtil.formatNumber(vo.service_mileage, false)));
    //派单里程
    mTvDispatchMileage.setText(getString(R.string.km, NumberUtil.formatNumber(vo.dispatchMileage, false)));
  }

  /**
   * Each range change from the time table starts a fresh request for exactly that start and end
   * date.
   */
  @Override
  public void onDateChanged(String startDate, String endDate) {
    presenter.loadAssessment(startDate, endDate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_assessment_statistical);
    // Views must be bound before time_table is used below, and injection must finish before any
    // presenter call.
    ButterKnife.bind(this);
    DaggerAssessmentStatisticalComponent.builder()
        .setAppComponent(Application.getAppComponent())
        .setModule(new AssessmentStatisticalModule(this))
        .build()
        .inject(this);
    time_table.setDateListener(this);
    // Reads the depend-driver flag synchronously, so the rows are arranged before the first
    // request is issued.
    presenter.checkDependDriver();//检测绩效配置
    // The first load uses the range the time table holds at creation, without waiting for a
    // date-change callback.
    presenter.loadAssessment(time_table.getStartDate(), time_table.getEndDate());
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.subscribe();
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.unsubscribe();
  }

  @Override
  public void setPerfScoreVisible(boolean visible) {
    // The performance-score and dispatch-mileage rows always share one state, and the income row
    // takes the opposite. A true flag shows the first two and hides income; false does the
    // reverse.
    if (visible) {
      layoutPerfScore.setVisibility(View.VISIBLE);
      mLayoutDispatchMileage.setVisibility(View.VISIBLE);
      mRlIncome.setVisibility(View.GONE);
    } else {
      layoutPerfScore.setVisibility(View.GONE);
      mLayoutDispatchMileage.setVisibility(View.GONE);
      mRlIncome.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean isActive() {
    return false;
  }
}
