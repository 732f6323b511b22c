/*
 * Loads work statistics for the date range the view supplies and passes the result to
 * showStatistics, showing the loading view while it runs.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.network.RxUtil
import view.StatisticsView

class StatisticsPresenter(val mOrderApi: DriverApi, val mView: StatisticsView) :
    BasePresenter() {

    /**
     * 加载统计结果
     */
    fun loadStatistics() {
        requestManager.add(
            mOrderApi.getWorkStatistics (
                mView.getDateRange()[0] as String,
                mView.getDateRange()[1] as String
            )
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { mView.showLoadingView() }
                .doFinally { mView.hideLoadingView() }
                .subscribe { mView.showStatistics(it) })
    }
}
