/*
 * Drives the in-progress order screen: slide actions for waiting, departing and arriving, socket
 * events for the current order, health-code upload and check, and two timers that refresh the fare
 * and the order status. Successful wait, depart and arrive responses, and status responses that
 * are not finished, are stored in currentOrder, which dispatchBySubStatus reads to choose the next
 * action. Every request is added to requestManager. All of them show or hide the view's loading
 * indicator except the price and order-poll ticks. Each timer is held in its own field and runs
 * until its stop method or a restart disposes it.
 */
package app.order2

import androidx.lifecycle.LifecycleOwner
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DebugConfig
import app.common.DriverSessionStore
import app.common.EventMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.OrderPriceEntity
import com.draroza.library.bean.SockectEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.TtsManager
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.Logger
import com.draroza.library.AppPage
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.view.OrderOnGoingView as OrderStatusView

/** 订单状态页面控制器 */
class OrderStatusPresenter(private val mOrderApi: DriverApi, private val mView: OrderStatusView) :
        BasePresenter() {

    /**
     * Holds the last order returned by a wait, depart or arrive response or by a status response
     * that is not finished. It is null until one of them succeeds.
     */
    private var currentOrder: OrderEntity? = null

    /**
     * Makes fetchOrderStatus show the loading view only on its first call.
     */
    private var firstLoad = true

    private var orderPollTimer: io.reactivex.disposables.Disposable? = null
    private var priceTimer: io.reactivex.disposables.Disposable? = null


    // region socket监听
    fun observeSocketEvents(lifeCycle: LifecycleOwner, orderId: Int) {
        LiveEventBus.get(EventMessage::class.java).observe(lifeCycle) { event ->
            (event.data as SockectEntity).data?.takeIf { it.orderId == orderId }?.let {
                when (event.code) {
                    CODE_ORDER_START -> mView.onOrderReassigned()
                    CODE_ORDER_COMPLETED -> fetchOrderStatus()
                    CODE_TTS_BROADCAST -> TtsManager.speak(it.message)
                    CODE_ORDER_CANCELLED_PASSENGER -> {
                        Logger.logWithTag(
                                DebugConfig.tags[2],
                                "onSubScribe: 收到消息了：：：：：：："
                        )
                        mView.onOrderCancelled()
                    }
                }
            }
        }
    }
    // endregion

    fun notifyWaiting() {
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_WAIT.name)
        // Reports arrival at pickup. The response becomes currentOrder and goes to onArrivePickup.
        // A failure resets the slider before handleError runs.
        requestManager.add(
                mOrderApi.waitOrder(buildOrderParams(changeSource = false))
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onFetchStarted() }
                        .doFinally { onFetchFinished() }
                        .subscribe({ onOrderFetched(it) }, { onOrderFetchError(it) })
        )
    }

    fun notifyArrive() {
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_ARRIVE.name)
        // Only this action passes changeSource = true, so its params also carry tripDistance "0".
        requestManager.add(
                mOrderApi.arriveOrder(buildOrderParams(changeSource = true))
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onArriveStarted() }
                        .doFinally { onArriveFinished() }
                        .subscribe({ onArriveSuccess(it) }, { onArriveError(it) })
        )
    }

    fun checkHealthCodeUploaded() {
        // Errors are ignored here, so a failed check only hides the loading view.
        requestManager.add(
                mOrderApi.isHealthCodeUploaded(mView.getOrderCode())
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onHealthCheckStarted() }
                        .doFinally { onHealthCheckFinished() }
                        .subscribe({ onHealthCheckSuccess(it) }, { /* errors are ignored */ })
        )
    }

    fun notifyDepart() {
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_DEPART.name)
        requestManager.add(
                mOrderApi.departOrder(buildOrderParams(changeSource = false))
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onDepartStarted() }
                        .doFinally { onDepartFinished() }
                        .subscribe({ onDepartSuccess(it) }, { onDepartError(it) })
        )
    }

    // region 健康码上传
    fun uploadPhoto() {
        // An empty file path sends no image part. The order code must parse as a Long and the
        // title text as a Double, otherwise the conversion throws before the upload call is made.
        requestManager.add(
                mOrderApi.uploadHealthCode(
                                if (mView.getFilePath().isEmpty()) null else buildImagePart(),
                                mView.getOrderCode().toLong(),
                                mView.getTitleText().toDouble()
                        )
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onUploadStarted() }
                        .doFinally { onUploadFinished() }
                        .subscribe { onUploadSuccess(it) }
        )
    }
    // endregion

    // region 工具方法
    fun fetchOrderStatus() {
        // The socket's completed event shares this detail request. See onStatusLoaded for how a
        // finished order is handled.
        requestManager.add(
                mOrderApi.getOrderDetail(mView.getOrderId(), 42)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe { onStatusStarted() }
                        .doFinally { onStatusFinished() }
                        .subscribe { onStatusLoaded(it) }
        )
    }

    fun startPriceTimer() {
        priceTimer?.dispose()
        priceTimer = null
        // The map only offsets the tick count, and onPriceTick ignores that count. With an initial
        // delay of 0, the first fare request goes out at once, then one every 10 seconds.
        priceTimer =
                io.reactivex.Observable.interval(0, 10, TimeUnit.SECONDS)
                        .map { it + 1 }
                        .compose(RxUtil.applySchedulers())
                        .subscribe { onPriceTick() }
    }

    fun startOrderPoll() {
        orderPollTimer?.dispose()
        orderPollTimer = null
        // This one-argument interval waits a full second before the first tick, unlike the price
        // timer. Each tick adds a request without waiting for earlier ones to finish.
        orderPollTimer =
                io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
                        .compose(RxUtil.applySchedulers())
                        .subscribe { onOrderPollTick() }
    }

    fun stopOrderPoll() {
        orderPollTimer?.dispose()
        orderPollTimer = null
    }

    fun stopPriceTimer() {
        priceTimer?.dispose()
        priceTimer = null
    }

    fun dispatchBySubStatus() {
        // If no order is stored, a toast is shown and sub becomes Unit, which matches no constant,
        // so the else branch resets the slide. Example: subStatus 20200 calls notifyWaiting, 20300
        // calls notifyDepart, 20400 refreshes distance and time, and any other value resets the
        // slide.
        val sub = currentOrder?.subStatus ?: run { mView.toast("订单状态异常") }
        when (sub) {
            ORDER_SUB_STATUS_WAITING -> notifyWaiting()
            ORDER_SUB_STATUS_WAIT_ARRIVING -> notifyDepart()
            ORDER_SUB_STATUS_PAY -> mView.refreshDistanceTime()
            else -> mView.resetSlide()
        }
    }
    // endregion

    private fun onFetchStarted() {
        mView.showLoadingView()
    }

    private fun onFetchFinished() {
        mView.hideLoadingView()
    }

    private fun onArriveStarted() {
        mView.showLoadingView()
    }

    private fun onArriveFinished() {
        mView.hideLoadingView()
    }

    private fun onArriveSuccess(order: OrderEntity) {
        currentOrder = order
        mView.onArriveDestination(order)
    }

    private fun onArriveError(error: Throwable) {
        mView.resetSlide()
        handleError(error, mView)
    }

    private fun onHealthCheckStarted() {
        mView.showLoadingView()
    }

    private fun onHealthCheckFinished() {
        mView.hideLoadingView()
    }

    private fun onHealthCheckSuccess(message: String) {
        mView.onFileChecked(message)
    }

    private fun onOrderFetched(order: OrderEntity) {
        currentOrder = order
        mView.onArrivePickup(order)
    }

    private fun onOrderFetchError(error: Throwable) {
        mView.resetSlide()
        handleError(error, mView)
    }

    private fun onDepartStarted() {
        mView.showLoadingView()
    }

    private fun onDepartFinished() {
        mView.hideLoadingView()
    }

    private fun onDepartSuccess(order: OrderEntity) {
        currentOrder = order
        mView.onStartTrip(order)
    }

    private fun onDepartError(error: Throwable) {
        mView.resetSlide()
        handleError(error, mView)
    }

    private fun onUploadStarted() {
        mView.showLoadingView()
    }

    private fun onUploadFinished() {
        mView.hideLoadingView()
    }

    private fun onUploadSuccess(message: String) {
        mView.onUploadSuccess()
    }

    private fun onStatusStarted() {
        if (firstLoad) {
            firstLoad = false
            mView.showLoadingView()
        }
    }

    private fun onStatusFinished() {
        mView.hideLoadingView()
    }

    private fun onStatusLoaded(order: OrderEntity) {
        // A main status of 90 ends the screen through onOrderCancelled and leaves currentOrder
        // unchanged. Any other order replaces currentOrder and refreshes the view.
        if (order.mainStatus == ORDER_MAIN_STATUS_FINISHED) {
            mView.onOrderCancelled()
            return
        }
        currentOrder = order
        mView.updateOrderInfo(order)
    }

    private fun onPriceTick() {
        // Fare requests have no loading callbacks, so the ticks every 10 seconds never show the
        // loading view. Errors still go to handleError.
        requestManager.add(
                mOrderApi.getOrderFareForecast(mView.getOrderId())
                        .compose(RxUtil.applySchedulers())
                        .subscribe({ onPriceLoaded(it) }, { onPriceError(it) })
        )
    }

    private fun onPriceLoaded(price: OrderPriceEntity) {
        mView.updateFare(price)
    }

    private fun onPriceError(error: Throwable) {
        handleError(error, mView)
    }

    private fun onOrderPollTick() {
        requestManager.add(
                mOrderApi.getOrderDetail(mView.getOrderId(), 42)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe {}
                        .doFinally { onOrderPollFinished() }
                        .subscribe { onOrderPollLoaded(it) }
        )
    }

    private fun onOrderPollLoaded(order: OrderEntity) {
        // Unlike onStatusLoaded, the poll only watches for main status 90 and never updates
        // currentOrder or the view's order info.
        if (order.mainStatus == ORDER_MAIN_STATUS_FINISHED) {
            mView.onOrderCancelled()
        }
    }

    private fun onOrderPollFinished() {
        // The poll shows no loading view, so it leaves the loading view of other actions as it is.
    }

    fun buildOrderParams(changeSource: Boolean): HashMap<String, String> {
        // The location fields call toString on a nullable value, so a missing location sends the
        // text "null". Example: changeSource = false yields adcode, lat, lng, orderId and mileType
        // "1". Setting it to true adds tripDistance "0", for six keys.
        val params =
                hashMapOf(
                        "adcode" to DriverSessionStore.adCode,
                        "lat" to DriverSessionStore.location?.latitude.toString(),
                        "lng" to DriverSessionStore.location?.longitude.toString(),
                        "orderId" to mView.getOrderId()
                )
        if (changeSource) {
            params["tripDistance"] = "0"
        }
        params["mileType"] = "1"
        return params
    }

    fun buildImagePart(): MultipartBody.Part {
        val file = File(mView.getFilePath())
        // The file is sent as image/jpg under the form field img, with its own file name. Callers
        // must check first that the path is not empty, as uploadPhoto does.
        val requestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        return MultipartBody.Part.createFormData("img", file.name, requestBody)
    }

    companion object {
        private const val CODE_ORDER_START = 2020
        private const val CODE_ORDER_CANCELLED_PASSENGER = 2021
        private const val CODE_ORDER_COMPLETED = 2024
        private const val CODE_TTS_BROADCAST = 30501
        private const val ORDER_SUB_STATUS_WAITING = 20200
        private const val ORDER_SUB_STATUS_WAIT_ARRIVING = 20300
        private const val ORDER_SUB_STATUS_PAY = 20400
        private const val ORDER_MAIN_STATUS_FINISHED = 90
    }
}
