/*
 * Polls an order's details once a second after a socket event reports that the passenger paid for
 * or cancelled that order, and shows each result in an OrderCancelView. observeSocketEvents speaks
 * a prompt and calls startPolling. The timer stays in pollTimer until stopPolling or a later
 * startPolling disposes it. Each tick adds a fresh detail request to requestManager.
 */
package app.order2

import androidx.lifecycle.LifecycleOwner
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.EventMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.SockectEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.TtsManager
import java.util.concurrent.TimeUnit
import app.view.OrderCancelView

/** 乘客取消或完成支付后轮询订单详情。 */
class OrderCancelWatcher(private val mOrderApi: DriverApi, private val mView: OrderCancelView) :
        BasePresenter() {

    private var pollTimer: io.reactivex.disposables.Disposable? = null
    private var firstLoad: Boolean = true

    fun observeSocketEvents(lifeCycle: LifecycleOwner, orderId: Int) {
        // Events for other orders, or with null data, are dropped. The cast requires every
        // EventMessage to carry a SockectEntity. Codes other than the two handled below are
        // ignored.
        LiveEventBus.get(EventMessage::class.java).observe(lifeCycle) { event ->
            (event.data as SockectEntity).data?.takeIf { it.orderId == orderId }?.let {
                when (event.code) {
                    CODE_ORDER_PAID -> {
                        TtsManager.speak("乘客已支付完成")
                        startPolling()
                    }
                    CODE_ORDER_CANCELLED_PASSENGER -> {
                        TtsManager.speak("乘客已取消订单")
                        startPolling()
                    }
                }
            }
        }
    }

    fun startPolling() {
        // Disposing the old timer first keeps repeated payment or cancel events from stacking
        // timers. The interval's initial delay of 0 sends the first request at once.
        pollTimer?.dispose()
        pollTimer = null
        pollTimer =
                io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxUtil.applySchedulers())
                        .subscribe { onPollTick() }
    }

    fun stopPolling() {
        pollTimer?.dispose()
        pollTimer = null
    }

    private fun onPollTick() {
        requestManager.add(
                mOrderApi.getOrderDetail(mView.getOrderId(), 42)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onPollStarted() }
                        .doFinally { onPollFinished() }
                        .subscribe { onPollSuccess(it) }
        )
    }

    private fun onPollStarted() {
        // Only the first poll shows the loading view, but every poll hides it when done, so later
        // ticks refresh without it.
        if (firstLoad) {
            firstLoad = false
            mView.showLoadingView()
        }
    }

    private fun onPollFinished() {
        mView.hideLoadingView()
    }

    private fun onPollSuccess(order: OrderEntity) {
        mView.showOrder(order)
    }

    companion object {
        private const val CODE_ORDER_CANCELLED_PASSENGER = 2021
        private const val CODE_ORDER_PAID = 2023
    }
}
