/*
 * Serves the fare confirmation screen. It loads the fee detail and the order detail for the view's
 * order, and it posts the driver's highway, bridge and parking fees together with the stored area
 * code and location. Each request is added to requestManager and shows and hides the loading view
 * around itself.
 */
package app.order2

import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DriverSessionStore
import com.draroza.library.AppPage
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import contract.FareConfirmView

class FareConfirmPresenter(val mOrderApi: DriverApi, val mView: FareConfirmView) :
    BasePresenter() {

    /**
     * 格式化参数
     */
    fun buildFeeParams(): HashMap<String, String> {
        // Fee strings are taken from the view as given. Latitude and longitude become the text
        // "null" when no location is stored.
        return hashMapOf(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location?.latitude.toString(),
            "lng" to DriverSessionStore.location?.longitude.toString(),
            "orderId" to mView.getOrderId(),
            "highwayFare" to mView.getHighSpeedFee(),
            "bridgeFare" to mView.getBridgeFee(),
            "parkingFare" to mView.getParkingFee()
        )
    }

    /**
     * 确认出车费用
     */
    fun confirmFare() {
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_CONFIRMFARE.name)
        // On failure resetSlideView is called before handleError, and a success passes the
        // response to onFareConfirmed.
        requestManager.add(
            mOrderApi.confirmFare(buildFeeParams())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { mView.showLoadingView() }
                .doFinally { mView.hideLoadingView() }
                .subscribe({
                    mView.onFareConfirmed(it)
                }, {
                    mView.resetSlideView()
                    handleError(it, mView)
                })
        )
    }

    /**
     * 加载费用
     */
    fun loadFeeDetail() {
        requestManager.add(
            mOrderApi.getFareDetail(mView.getOrderId())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { mView.showLoadingView() }
                .doFinally { mView.hideLoadingView() }
                .subscribe { mView.showFeeDetail(it) })
    }

    /**
     * 加载订单详情
     */
    fun loadOrderDetail() {
        requestManager.add(
            mOrderApi.getOrderDetail (mView.getOrderId(), 42)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { mView.showLoadingView() }
                .doFinally { mView.hideLoadingView() }
                .subscribe { mView.showOrder(it) }
        )
    }

    /**
     * 加载所有费用相关信息
     */
    fun loadAllFees() {
        // The two requests start together without waiting for each other, and each hides the
        // loading view when it ends, so the first to finish hides it.
        loadFeeDetail()
        loadOrderDetail()
    }
}
