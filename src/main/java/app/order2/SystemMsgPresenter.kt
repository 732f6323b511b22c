/*
 * Loads one page of push messages for the page number the view reports and passes the result to
 * the view's onMsgLoaded. The loading view is shown while the request runs.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.SystemMsgEntity
import com.draroza.library.network.RxUtil
import app.view.SystemMsgView
import io.reactivex.disposables.Disposable as b

class SystemMsgPresenter(
    private val orderApi: DriverApi,
    private val view: SystemMsgView,
) : BasePresenter() {

    fun fetchSystemMsgs() {
        requestManager.add(orderApi.getPushMessageList(view.getPage())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { showLoading(it) }
                .doFinally { hideLoading() }
                .subscribe { onMsgLoaded(it) })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    /**
     * Runs from doFinally, so both the loading view and the refresh state are reset even when the
     * request fails or is disposed.
     */
    private fun hideLoading() {
        view.hideLoadingView()
        view.onRefreshComplete()
    }

    private fun onMsgLoaded(entity: SystemMsgEntity) {
        view.onMsgLoaded(entity)
    }
}
