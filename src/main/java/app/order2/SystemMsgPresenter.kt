package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.SystemMsgEntity
import com.draroza.library.network.RxUtil
import contract.SystemMsgView
import o5.b

class SystemMsgPresenter(
    private val orderApi: DriverApi,
    private val view: SystemMsgView,
) : BasePresenter() {

    fun fetchSystemMsgs() {
        // Only the page number is sent, read from the view at call time, so the view sets pageNo
        // before each call.
        manager.b(orderApi.getSystemMsgs(view.pageNo)
                .d(RxUtil.applySchedulers())
                .l { showLoading(it) }
                .g { hideLoading() }
                .M { onMsgLoaded(it) })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    private fun hideLoading() {
        // Also completes the view's refresh along with hiding the loading view.
        view.hideLoadingView()
        view.onRefreshComplete()
    }

    private fun onMsgLoaded(entity: SystemMsgEntity) {
        view.showMsgs(entity)
    }
}
