/*
 * Drives an order-grab screen. grab() either calls assignOrder (auto mode) or calls viewOrder and
 * starts a wait timer, and in both cases it sends a confirmation with opt 1. When the wait timer
 * reaches zero, queryGrabResult loads the order detail and decides success or failure from its
 * status and assigned driver. Failures call requestGrab with opt 4, and that call's response
 * closes the page. autoGrab, loops, loopCount and orderId are set by setGrabParams and read by
 * every request, and network subscriptions are collected in requestManager.
 */
package app.order2

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.common.EventMessage
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.AppPage
import com.draroza.library.base.APP
import com.draroza.library.bean.OrderEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.ErrorCodeChecker
import com.draroza.library.utils.Logger
import com.draroza.library.utils.ToastManager
import com.draroza.library.utils.TtsManager
import io.reactivex.Observable as o_2
import io.reactivex.disposables.Disposable as b
import contract.OrderGrabView as MonitorConfig
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class GrabOrderPresenter(
    private val orderApi: DriverApi,
    private val view: MonitorConfig
) : BasePresenter(), DistanceSearch.OnDistanceSearchListener {

    // 抢单参数
    private var autoGrab: Boolean? = false
    /**
     * loops and loopCount are sent as "loops" and "loopCnt" only when they are above zero, so 0
     * leaves both keys out.
     */
    private var loops = 0
    private var loopCount = 0
    /**
     * Used by every order-detail query and both parameter builders.
     */
    private var orderId: String = ""
    /**
     * startCountdown counts down from this value: with 15 the button shows 15, 14 … 0 on sixteen
     * ticks, one second apart.
     */
    private var grabSeconds: Int = 15 // 默认15秒抢单倒计时

    // RxJava任务管理
    private var countdownTask: b? = null
    private var waitTask: b? = null
    /**
     * With 4, the wait timer shows 4, 3, 2, 1, 0 over five seconds and then queries the grab
     * result.
     */
    private var waitSeconds: Int = 4

    /**
     * 执行抢单核心逻辑
     */
    fun grab() {
        // 释放已有资源
        disposeCountdown()
        // Resets the button to -1 and disabled before either path runs.
        view.updateGrabButton(-1, false, autoGrab!!)

        // Only true takes the assign path; false goes through viewOrder and the wait timer.
        if (autoGrab == true) {
            grabDirect()
        } else {
            startGrab()
        }
        // Sent right away, alongside the request chosen above; because opt is ENTRANCE, its
        // response does not close the page.
        requestGrab(GRAB_OPT_ENTRANCE)
    }

    /**
     * 非自动抢单
     */
    fun startGrab() {
        // The timer starts before viewOrder, so the outcome comes from the timer's queryGrabResult
        // or a code-2022 event, not from this response.
        startWaitDialog()
        AnalyticsUtils.onEvent(AppPage.APP_ORDER_VIE.name)
        val observable = orderApi.viewOrder(buildBaseParams())
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { view.showLoadingView() }
             .subscribe({ response ->
            }, { error ->
                disposeWaitTask()
                // The wait timer was disposed just above, so queryGrabResult will not run after
                // this error.
                view.updateGrabButton(-1, false, autoGrab!!)
                // Only auth errors are spoken aloud; every error still goes to handleError and
                // sends opt 4.
                if (ErrorCodeChecker.isAuthError(error)) {
                    TtsManager.speak("抢单失败,${error.message}")
                }
                handleError(error, view)
                Logger.logWithTag(AppConfig.allTagList[4], "导航失败")
                requestGrab(GRAB_OPT_NO_NAVIGATION)
            })
        requestManager.add(observable)
    }

    /**
     * 直接抢单
     */
    fun grabDirect() {
        // The assign response goes straight to onGrabResult without a status check.
        val observable = orderApi.assignOrder(buildBaseParams())
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { view.showLoadingView() }
            .doFinally { view.hideLoadingView() }
             .subscribe({ response ->

                view.onGrabResult(response)
            }, { error ->
                view.updateGrabButton(-1, false, autoGrab!!)
                ErrorCodeChecker.isAuthError(error)
                handleError(error, view)
                // opt 4 is not ENTRANCE, so this confirmation closes the page whether it succeeds
                // or fails.
                requestGrab(GRAB_OPT_NO_NAVIGATION)
            })
        requestManager.add(observable)
    }

    /**
     * 刷新订单状态
     */
    fun refreshOrderStatus() {
        queryOrderStatus()
    }

    /**
     * 启动抢单倒计时
     */
    fun startCountdown() {
        // takeUntil emits the matching item before completing, so the final tick with count 0
        // still reaches the subscriber. This disposable is held only in countdownTask, so only
        // disposeCountdown ends it.
        countdownTask = o_2.interval(1L, TimeUnit.SECONDS)
            .takeUntil { aLong: Long -> grabSeconds - aLong <= 0 }
            .compose(RxUtil.applySchedulers())
            .subscribe { aLong: Long ->
                val count = (grabSeconds - aLong).toInt()
                 view.updateGrabButton(count, true, autoGrab!!)
                // At zero the button is disabled and opt 4 is sent, which closes the page.
                if (count == 0) {
                    view.updateGrabButton(0, false, autoGrab!!)
                    requestGrab(GRAB_OPT_NO_NAVIGATION)
                }
            }
    }

    /**
     * 启动等待对话框
     */
    fun startWaitDialog() {
        view.hideLoadingView()
        view.showWaitDialog("正在抢单...")
        // Disposes any earlier wait timer so that only one of them ticks.
        disposeWaitTask()
        waitTask = o_2.interval(1L, TimeUnit.SECONDS)
            .takeUntil { aLong: Long -> waitSeconds - aLong <= 0 }
            .compose(RxUtil.applySchedulers())
            .subscribe { aLong: Long ->
                val count = (waitSeconds - aLong).toInt()
                 // Replaces the "正在抢单..." text shown above from the first tick onward.
                 view.showWaitDialog("等待抢单结果...")
                view.updateGrabButton(count, true, autoGrab!!)
                // Reached on the fifth tick (aLong 4) when waitSeconds is 4.
                if (count == 0) {
                    view.updateGrabButton(0, false, autoGrab!!)
                    queryGrabResult()
                }
            }
        // Also added to requestManager, so it is cleared together with the network calls.
        requestManager.add(waitTask!!)
    }

    /**
     * 设置抢单参数
     */
    fun setGrabParams(
        isShow: Boolean,
        autoGrab: Boolean,
        loops: Int,
        loopCount: Int,
        orderId: String
    ) {

        this.autoGrab = autoGrab
        this.loops = loops
        this.loopCount = loopCount
        this.orderId = orderId
    }

    /**
     * 停止抢单倒计时
     */
    fun stopGrab() {
        disposeCountdown()
    }

    /**
     * 绑定LiveEventBus监听
     */
     fun observeEvents(lifeCycle: LifecycleOwner) {

        // Bound to the owner's lifecycle. Code 2022 fetches the detail and passes it to
        // onGrabResult without any status check.
        LiveEventBus.get(EventMessage::class.java).observe(lifeCycle, Observer<EventMessage> { event ->
            if (event.code == 2022) {
                val observable = orderApi.getOrderDetail(orderId, 42)
                    .compose(RxUtil.applySchedulers())
                    .subscribe { response ->
                        view.hideLoadingView()
                        // Stops the wait timer so queryGrabResult does not also report a result.
                        disposeWaitTask()
                        view.onGrabResult(response)
                    }
                requestManager.add(observable)
            }
        })
    }

    /**
     * 初始化距离查询
     */
    fun initDistanceQuery(data: OrderEntity?) {
        Logger.logWithTag(AppConfig.allTagList[3], "initDistanceQuery: 开始准备计算距离：：：：：：")
        // A new searcher is created on each call; the result arrives later in onDistanceSearched
        // because this presenter is the listener.
        val mDistanceSearch = DistanceSearch(APP.app)
        mDistanceSearch.setDistanceSearchListener(this)
        val startPoints: MutableList<LatLonPoint> = ArrayList()
        // The driver location must be set here, or `!!` throws.
        val driverLatLng = DriverSessionStore.location!!
        startPoints.add(
            LatLonPoint(
                driverLatLng.latitude,
                driverLatLng.longitude
            )
        )
        // data, originLat and originLng must all be non-null, or `!!` throws.
        val destinationPoint = LatLonPoint(
            data?.originLat?.toDouble()!!,
            data?.originLng?.toDouble()!!
        )
        val distanceQuery = DistanceSearch.DistanceQuery()
        distanceQuery.origins = startPoints
        distanceQuery.destination = destinationPoint
        // Driving distance from the single origin (the driver) to the order's origin point.
        distanceQuery.type = com.amap.api.services.route.DistanceSearch.TYPE_DRIVING_DISTANCE
        mDistanceSearch.calculateRouteDistanceAsyn(distanceQuery)
    }

    /**
     * 播报订单内容
     */
    fun reportNewOrder(order: OrderEntity?, strDistance: String) {
        var report: String? = order?.report
        // Only typeTime 1 gets a prefix. For example, strDistance "2公里" with report "X" gives
        // "实时，2公里，X", and an empty strDistance gives "实时，X". Any other typeTime speaks report
        // unchanged.
        if (order?.typeTime != null && order.typeTime == 1) {
            val builder = StringBuilder()
            builder.append("实时，")
            if (!TextUtils.isEmpty(strDistance)) {
                builder.append(strDistance).append("，")
            }
            report = builder.append(order.report).toString()
        }
        Logger.logDebug("OrderPopupPresenter  reportNewOrder: 最终需要播报的内容是=====$report")
        TtsManager.speak(report)
    }

    // ================= 工具方法 =================
    /**
     * 查询抢单结果
     */
    fun queryGrabResult() {
        val observable = orderApi.getOrderDetail(orderId, 42)
            .compose(RxUtil.applySchedulers())
            .subscribe({ data ->
                if (data != null) {
                    // Status 20 counts as success only when the order's actual driver is the
                    // current user; status 20 with another driver, status 90, any other status or
                    // a null body all send opt 4.
                    if (data.mainStatus != null && data. mainStatus == 20) {
                        if (data.actualDriverUuid == DriverSessionStore.userId) {
                            view.onGrabResult(data)
                        } else {
                            view.onGrabFailed()
                            requestGrab(GRAB_OPT_NO_NAVIGATION)
                        }
                    } else if (data.mainStatus != null && data.mainStatus == 90) {
                        ToastManager.getInstance().showToastText("抢单失败，订单已取消")
                        requestGrab(GRAB_OPT_NO_NAVIGATION)
                    }else{
                        ToastManager.getInstance().showToastText("抢单失败")
                        requestGrab(GRAB_OPT_NO_NAVIGATION)
                    }

                } else {
                    ToastManager.getInstance().showToastText("抢单失败")
                    requestGrab(GRAB_OPT_NO_NAVIGATION)
                }

                // Runs after every branch above, so the wait dialog always closes when a response
                // arrives.
                view.hideWaitDialog()
            }, {
                // A failed query also closes the dialog and sends opt 4, which leaves the page.
                view.hideWaitDialog()
                requestGrab(GRAB_OPT_NO_NAVIGATION)
            })

        requestManager.add(observable)
    }

    /**
     * 提交抢单确认参数
     */
    fun requestGrab(opt: Int) {
        val params = buildParamsWithOpt(opt)
        val observable = orderApi.confirmMessage(params)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { view.showLoadingView() }
            .doFinally { view.hideLoadingView() }
             .subscribe({ response ->
                if (opt != GRAB_OPT_ENTRANCE) {
                    // Only ENTRANCE keeps the page open; every other opt closes it on success and
                    // on failure alike.
                    view.exitPage()
                }
            }, { error ->
                if (opt != GRAB_OPT_ENTRANCE) {
                    view.exitPage()
                }
                 handleError(error,view)
            })
        requestManager.add(observable)
    }

    /**
     * 查询订单详情
     */
    fun queryOrderStatus() {
         val observable = orderApi.getOrderDetail(orderId, 42)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe { view.showLoadingView() }
            .doFinally { view.hideLoadingView() }
            .subscribe { data ->
                view.showOrderInfo(data)
            }
        requestManager.add(observable)
    }

    /**
     * 构建基础参数
     */
    fun buildBaseParams(): HashMap<String, String> {
         // When location is null, the safe call gives null and toString() turns it into the text
         // "null" for lat and lng.
         val pairs = arrayOf<Pair<String, String>>(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location?.latitude.toString(),
             "lng" to DriverSessionStore.location?.longitude.toString(),
            "orderId" to orderId
        )

        val params = hashMapOf(*pairs)
        if (loops > 0) params["loops"] = loops.toString()
        if (loopCount > 0) params["loopCnt"] = loopCount.toString()
        // operateCode "1" marks auto mode; manual requests leave the key out.
        if (autoGrab == true) params["operateCode"] = "1"
        return params
    }

    /**
     * 构建带操作码的参数
     */
    fun buildParamsWithOpt(opt: Int): HashMap<String, String> {
         val pairs =  arrayOf<Pair<String, String>>(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location?.latitude.toString(),
             "lng" to DriverSessionStore.location?.longitude.toString(),
            "orderId" to orderId
        )


        val params =hashMapOf(*pairs)
        if (loops > 0) params["loops"] = loops.toString()
        if (loopCount > 0) params["loopCnt"] = loopCount.toString()
        // opt is sent only in auto mode, while "listen" is always "1".
        if (autoGrab == true) params["opt"] = opt.toString()
        params["listen"] = "1"
        return params
    }

    /**
     * 释放倒计时任务
     */
    fun disposeCountdown() {
        // The null check makes repeated calls harmless, and resetting to null lets a later timer
        // take its place.
        if (countdownTask != null) {
            countdownTask!!.dispose()
            countdownTask = null
        }
    }

    /**
     * 释放等待任务
     */
    fun disposeWaitTask() {
        if (waitTask != null) {
            waitTask!!.dispose()
            waitTask = null
        }
    }

    // ================= 距离计算回调 =================
     override fun onDistanceSearched(result: DistanceResult?, errorCode: Int) {
        Logger.logWithTag(AppConfig.allTagList[3],
            "initDistanceQuery: 距离计算成功：：：：：：${ result?.getDistanceResults()?.get(0)?.distance}")
        // Only errorCode 1000 passes the first distance on, and that value can be null through the
        // safe calls; any other code reports 0f.
        if (errorCode == 1000) {
            val real_distance =  result?.getDistanceResults()?.get(0)?.distance

            view.onDistanceUpdate( real_distance)
        }else{
            view.onDistanceUpdate( 0f)
        }
    }

    companion object {
        /**
         * ENTRANCE is sent when grabbing starts; NO_NAVIGATION is sent on failures and timeouts
         * and closes the page.
         */
        private const val GRAB_OPT_ENTRANCE = 1
        private const val GRAB_OPT_NO_NAVIGATION = 4
    }

}
