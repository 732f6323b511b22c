package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import com.draroza.library.bean.OrderFeeDetailEntity
import com.draroza.library.network.RxUtil
import contract.OrderFeeDetailView
import o5.b

class OrderFeePresenter(
    private val orderApi: DriverApi,
    private val view: OrderFeeDetailView,
) : BasePresenter() {

    /**
     * The order is picked by view.orderUUId, read when the request is built, so the view must hold
     * the order id before this call.
     */
    fun fetchFeeDetail() {
        manager.b(orderApi.getOrderFeeDetail(view.orderUUId)
                .d(RxUtil.applySchedulers())
                .l { showLoading(it) }.g { hideLoading() }
                .M { onFeeDetailLoaded(it) })
    }

    private fun showLoading(disposable: b) {
        view.showLoadingView()
    }

    private fun hideLoading() {
        view.hideLoadingView()
    }

    private fun onFeeDetailLoaded(entity: OrderFeeDetailEntity) {
        view.showFeeDetail(entity)
    }
}
