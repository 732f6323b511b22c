/*
 * Serves order cancellation: it loads the cancel reasons for the view and posts a cancel request.
 * The request carries the chosen status and message plus the stored area code and location.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DriverSessionStore
import com.draroza.library.AppPage
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import contract.OrderCancelView

class OrderListPresenter(val mOrderApi: DriverApi, val mView: OrderCancelView) :
    BasePresenter() {

    fun cancelOrder(orderId: String, subStatus: String, cancleCause: String) {
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_CANCEL.name)
        // Longitude and latitude become the text "null" when no location is stored.
        val hashMap = hashMapOf(
            "orderId" to orderId,
            "status" to subStatus,
            "cancelMsg" to cancleCause,
            "adcode" to DriverSessionStore.adCode,
            "lng" to DriverSessionStore.location?.longitude.toString(),
            "lat" to DriverSessionStore.location?.latitude.toString()
        )
        // The response body is cast to String for onCancelSuccess, so a body of any other type
        // throws at that cast.
        requestManager.add(
            mOrderApi.cancelOrder(hashMap)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { mView.showLoadingView() }
                .doFinally { mView.hideLoadingView() }
                .subscribe { mView.onCancelSuccess(it.body() as String) })
    }

    /**
     * 加载取消原因和对应的key
     */
    fun loadOrderList() {
        // Loads cancel reasons through reqCancelOrderTag, not orders, and hands them to
        // showCancelReasons.
        requestManager.add(
            mOrderApi.reqCancelOrderTag()
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe { mView.showCancelReasons(it) })
    }
}
