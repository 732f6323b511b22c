/*
 * Loads the fee breakdown of one order, using the order UUID the view reports, and shows it
 * through showFeeDetail. The loading view is shown on subscribe.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.OrderFeeDetailEntity
import com.draroza.library.network.RxUtil
import contract.OrderFeeDetailView
import io.reactivex.disposables.Disposable as b

class OrderFeePresenter(
    private val orderApi: DriverApi,
    private val view: OrderFeeDetailView,
) : BasePresenter() {

    fun fetchFeeDetail() {
        requestManager.add(orderApi.getFareDetail(view.getOrderUUId())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { showLoading(it) }.doFinally { hideLoading() }
                .subscribe { onFeeDetailLoaded(it) })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    /**
     * Called from doFinally, so the loading view is also hidden after an error or disposal, not
     * only on success.
     */
    private fun hideLoading() {
        view.hideLoadingView()
    }

    private fun onFeeDetailLoaded(entity: OrderFeeDetailEntity) {
        view.showFeeDetail(entity)
    }
}
