/*
 * Tracks an order on the pickup screen in three ways: a one-second poll of the order detail,
 * socket events from LiveEventBus, and a one-off status load. Any of the three can report
 * cancellation to the view, and socket events can also report reassignment. The poll timer is held
 * in timerDisposable and not in requestManager, so startPolling and stopPolling control its
 * lifetime. pickUpOrder posts the current location to start the pickup.
 */
package app.order2

import androidx.lifecycle.LifecycleOwner
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DriverSessionStore
import app.common.EventMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.AppPage
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.SockectEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import contract.OrderPickupView
import java.util.concurrent.TimeUnit

class OrderPickupPresenter(val mOrderApi: DriverApi, val mView: OrderPickupView) :
    BasePresenter() {
    /**
     * 第一次加载显示loadingView
     */
    private var firstLoad: Boolean = true

    /**
     * 定时器
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * 1秒后查询一次订单状态
     */
    fun startPolling() {
        // Disposing the old timer first keeps a single timer across repeated calls. The first tick
        // comes one second after subscribing, then one every second.
        timerDisposable?.dispose()
        timerDisposable = null
        timerDisposable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
            .compose(RxUtil.applySchedulers())
            .subscribe { onPollTick(it) }
    }

    private fun onPollTick(it: Long) {
        // Each tick adds another detail request to requestManager without showing loading, and
        // only a mainStatus of 90 reaches the view.
        requestManager.add(
            mOrderApi.getOrderDetail (mView.getOrderId(), 42)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { ignoreResult(it) }
            .doFinally { hideLoadingFinally() }
            .subscribe { handleCompletedOrder(it) })
    }

    private fun handleCompletedOrder(it: OrderEntity) {
        // Other statuses are ignored, and polling keeps running after a cancel until stopPolling
        // is called.
        if (it.mainStatus == 90) {
            mView.onOrderCancelled()
        }
    }

    private fun hideLoadingFinally() {
        mView.hideLoadingView()
    }

    private fun ignoreResult(it: io.reactivex.disposables.Disposable) {
        // 定时查询时不显示loading
    }

    /**
     * 拼接取车坐标
     */
    fun buildLocationParams(): HashMap<String, String> {
        return hashMapOf(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location?.latitude.toString(),
            "lng" to DriverSessionStore.location?.longitude.toString(),
            "orderId" to mView.getOrderId()
        )
    }

    fun stopPolling() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * 订阅订单信息，处理订单取消和结束消息
     */
    fun observeSocketEvents(lifeCycle: LifecycleOwner, orderId: Int) {
        LiveEventBus.get(EventMessage::class.java)
            .observe(lifeCycle) {
                handleSocketMessage(orderId, it)
            }
    }

    private fun handleSocketMessage(orderId: Int, it: EventMessage) {
        // The payload is cast to SockectEntity, so an event carrying other data throws here;
        // events for a different orderId are skipped.
        val socketEntity = it.data as SockectEntity
        if (socketEntity.data?.orderId == orderId) {
            // Only codes 2020 and 2021 are acted on; any other code is ignored.
            when (it.code) {
                2020 -> {
                    mView.onOrderReassigned()
                }
                2021 -> {
                    mView.onOrderCancelled()
                }
            }
        }
    }

    /**
     * 加载订单详情
     */
    fun loadOrderStatus() {
        requestManager.add(
            mOrderApi.getOrderDetail (
                mView.getOrderId(),
                42
            )
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    // firstLoad flips on the first subscription, so only the first load shows
                    // loading, while every load hides it.
                    if (firstLoad) {
                        firstLoad = false
                        mView.showLoadingView()
                    }
                }
                .doFinally { mView.hideLoadingView() }
                .subscribe {
                    // A mainStatus of 90 goes to onOrderCancelled instead of onOrderUpdated, the
                    // same test the poll uses.
                    if (it.mainStatus != 90)
                        mView.onOrderUpdated(it)
                    else {
                        mView.onOrderCancelled()
                    }
                }
        )
    }

    /**
     * 提车
     */
    fun pickUpOrder() {
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_PICKUP.name)
        requestManager.add(
            mOrderApi.pickupOrder(buildLocationParams())
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { mView.showLoadingView() }
            .doFinally { mView.hideLoadingView() }
            .subscribe({
                mView.onStartPickup(it)
            }, {
                // On failure resetSlide runs before handleError; a success passes the response to
                // onStartPickup.
                mView.resetSlide()
                handleError(it, mView)
            })
        )
    }
}
