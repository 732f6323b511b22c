/*
 * Shows the driver's evaluation statistics for a date range chosen in a TimeTable widget. The
 * activity acts as the StatisticsView for an injected StatisticsPresenter: it supplies the date
 * range through getDateRange and receives results through showStatistics, which hands them to the
 * data-bound layout. Statistics load once in initData and again each time the TimeTable reports a
 * new date.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.activity.BaseActivity
import com.draroza.driverclient.R
import com.draroza.driverclient.databinding.ActivityAssessmentStatisticsBinding
import com.draroza.library.base.APP
import com.draroza.library.bean.AssessmentStatisticsEntity
import app.common.DriverSessionStore
import app.injection.AssessmentStatisticsModule
import app.injection.AssessmentStatisticsActivityComponent
import javax.inject.Inject
import com.draroza.library.widget.TimeTable
import app.order2.StatisticsPresenter
import view.StatisticsView

/**
 * 评价统计
 */
class AssessmentStatisticsActivity : BaseActivity(), StatisticsView {

    private var binding: ActivityAssessmentStatisticsBinding?= null

    @Inject
    lateinit var mPresenter: StatisticsPresenter

    override fun initView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_assessment_statistics)
        // mPresenter is lateinit, so it must be injected here, before any method that calls it
        // runs.
        AssessmentStatisticsActivityComponent.builder().setAppComponent(APP.appComponent)
            .setAssessmentModule(AssessmentStatisticsModule(this)).build().inject(this)
        setStatusBarStyle(true)
    }

    override fun initListener() {

        findViewById<TimeTable>(R.id.time_table).setDateListener { _, _ ->
            mPresenter.loadStatistics()
        }
    }

    companion object {
        fun start(ctx: Context){
            ctx.startActivity(Intent(ctx,AssessmentStatisticsActivity::class.java))
        }
    }

    override fun initData() {
        mPresenter.loadStatistics()
        // A depend value of 1 shows the lucky and audit sections and hides the evaluate nav bar;
        // any other value does the reverse.
        if (DriverSessionStore.depend == 1) {
            findViewById<View>(R.id.RLLucky).visibility = View.VISIBLE
            findViewById<View>(R.id.RLAssessmentAudit).visibility = View.VISIBLE
            findViewById<View>(R.id.evaluateNavBar).visibility = View.GONE
        } else {
            findViewById<View>(R.id.RLLucky).visibility = View.GONE
            findViewById<View>(R.id.RLAssessmentAudit).visibility = View.GONE
            findViewById<View>(R.id.evaluateNavBar).visibility = View.VISIBLE
        }

    }

    override fun showStatistics(statistics: AssessmentStatisticsEntity?) {
        // Does nothing if the binding is not yet set; a null result is passed to the layout
        // unchanged.
        binding?.entity = statistics
    }

    override fun getDateRange(): List<String> {
        // Order matters: the start date comes first and the end date second.
        return listOf(findViewById<TimeTable>(R.id.time_table).startDate,findViewById<TimeTable>(R.id.time_table).endDate)
    }
}
