package view

import app.activity.BaseView
import com.draroza.library.bean.AssessmentStatisticsEntity

/** The weekly statistics screen, as StatisticsPresenter drives it. */
interface StatisticsView : BaseView<Any> {
    /** The week shown: start and end date, "yyyy-MM-dd". */
    fun getDateRange(): List<String>

    fun showStatistics(statistics: AssessmentStatisticsEntity?)
}
