package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.network.RxUtil
import contract.StatisticsView

class StatisticsPresenter(val mOrderApi: DriverApi, val mView: StatisticsView) :
    BasePresenter() {

    /**
     * 加载统计结果
     */
    fun loadStatistics() {
        // dateRange must hold at least two String entries, sent in index order. Fewer entries or
        // another type throws.
        requestManager.b(
            mOrderApi.getWorkStatistics (
                mView.dateRange[0] as String,
                mView.dateRange[1] as String
            )
                .d(RxUtil.applySchedulers())
                .l { mView.showLoadingView() }
                .g { mView.hideLoadingView() }
                .M { mView.showStatistics(it) })
    }
}
