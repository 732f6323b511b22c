/*
 * Connects the driver app to a STOMP-over-WebSocket server, listens on order topics, and runs
 * RxJava interval timers for location upload, heartbeats, order and driver-info polling, and a
 * heartbeat timeout check. A pushed payload or a polled order is parsed into a SockectEntity and
 * handed to dispatchSocketMessage. From there it is either reposted on the app event bus or looked
 * up with getOrderDetail, which ends in mView.onOrderPop. Pushed messages are then acknowledged
 * over HTTP. mSocketClient, compositeDisposable, isConnected and flag are shared by all of this.
 * initWebSocket must run first, because every topic, send and connect call goes through
 * mSocketClient with ?. and does nothing while it is null.
 */
package app.order2

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.activity.BasePresenter
import app.activity.DriverApi
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.common.EventMessage
import app.util.AppStateUtils
import app.view.MainView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.bean.HeartReportBean
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.SockectEntity
import com.draroza.library.bean.VersionUpdateEntity
import com.draroza.library.event.OrderJPushEvent
import com.draroza.library.network.ApiConfig
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AesCipher
import com.draroza.library.utils.EncodeUtils
import com.draroza.library.utils.JsonRequestBodies
import com.draroza.library.utils.JsonUtils
import com.draroza.library.utils.LocationTracker
import com.draroza.library.utils.Logger
import com.draroza.library.utils.OrderTimeChecker
import io.reactivex.CompletableTransformer as f_2
import io.reactivex.Observable as o_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response as t_2
import okhttp3.MediaType as a0_2
import okhttp3.MultipartBody as b0_2
import okhttp3.RequestBody as g0_2
import ua.naiksoftware.stomp.Stomp as d_2
import ua.naiksoftware.stomp.StompClient as x_2
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompMessage as c_2
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * WebSocket与订单相关接口的统一Presenter
 */
open class OrderSocketPresenter(
    private val mOrderApi: DriverApi,
    private val mView: MainView
) : BasePresenter() {

    // Socket连接
    private var mSocketClient: x_2? = null
    // 订阅管理
    private var compositeDisposable: CompositeDisposable? = null
    // 业务订阅（位置、订单、司机信息、心跳、超时）
    private var locationSubscription: Disposable? = null
    /**
     * Each start method disposes its old handle before it sets a new one, so repeated calls never
     * stack timers. release() does not touch these handles, so only the matching stop method ends
     * a timer.
     */
    private var ordersSubscription: Disposable? = null
    private var driverInfoSubscription: Disposable? = null
    private var heartBeatSubscription: Disposable? = null
    private var timeoutSubscription: Disposable? = null

    // 连接发生错误的标记
    private var flag = false
    // 0表示未连接，1表示正常连接
    private var isConnected = 0

    // ==================== 生命周期管理 ====================

    /**
     * 初始化WebSocket连接
     */
    open fun initWebSocket() {
        // The token is made fresh on every call because it embeds the current time, so each new
        // connection URL carries a new token.
        val socketUrl = ApiConfig.getSocketUrl() + "lycxws/lycx/websocket?channel=2&token=${buildAuthToken()}"
        // 日志中不输出token
        Logger.logDebug("initWebsocket: 当前socketURL是====" + socketUrl.substringBefore("&token="))
        // Creates the client only; no network traffic happens until connectWebSocket calls
        // connect().
        mSocketClient = d_2.over(d_2.ConnectionProvider.OKHTTP, socketUrl)

        // 初始化订阅
        resetCompositeDisposable()
        // This runs after resetCompositeDisposable, so the new topic and lifecycle subscriptions
        // land in a fresh container. initSubscriptions also opens the connection.
        initSubscriptions()
    }

    /**
     * 绑定生命周期，监听订单事件
     */
    open fun observeEvents(lifeCycle: LifecycleOwner) {
        // 处理订单事件
        LiveEventBus.get(EventMessage::class.java).observe(lifeCycle) {
            // Every EventMessage on the bus reaches this observer, including the ones
            // dispatchSocketMessage posts itself. onOrderJPush acts only on code 2041, so those
            // reposted codes such as 2020 are ignored here.
            onOrderJPush(it)
        }
    }

    /**
     * 释放资源
     */
    open fun release() {

        // Disposing the container cancels the lifecycle observer, all topic subscriptions and any
        // pending sends in one step.
        compositeDisposable?.dispose()
        compositeDisposable = null

        mSocketClient?.disconnect()
        // With isConnected at 0, sendMessage drops every later location, heartbeat and reply
        // message until an OPENED event sets it back to 1.
        isConnected = 0

    }

    // ==================== 位置上报功能 ====================

    /**
     * 开始位置上报
     */
    open fun startLocationUpload() {
        locationSubscription?.dispose()
        locationSubscription = null

        // interval(2, 5) fires first after 2 s and then every 5 s. The tick count is passed on but
        // uploadDriverPosition does not use it.
        locationSubscription = o_2.interval(2, 5, TimeUnit.SECONDS)
            .map { it + 1 }
            .compose(RxUtil.applySchedulers())
            .subscribe { uploadDriverPosition(it) }
    }

    /**
     * 停止位置上报
     */
    open fun stopLocationUpload() {
        locationSubscription?.dispose()
        locationSubscription = null
    }

    /**
     * 上报司机位置
     */
    private fun uploadDriverPosition(it: Long) {
        // The upload goes through sendMessage, so a position taken while the socket is not open is
        // dropped and not queued.
        val entity = LocationTracker.buildUploadEntity()

        val json = JsonUtils.toJsonOrEmpty(entity)

        Logger.logDebug("uploadLocation: 当前要上传的位置信息" + json)

        sendMessage("/app/wyc/driver/upload/position", json)
    }

    // ==================== 司机位置/信息查询 ====================

    /**
     * 开始司机信息轮询（每10秒）
     */
    open fun startDriverInfoPolling() {
        driverInfoSubscription?.dispose()
        driverInfoSubscription = null

        // Initial delay 0, so the first driver-info request goes out at once and then every 10 s.
        driverInfoSubscription = o_2.interval(0, 10, TimeUnit.SECONDS)
            .map { it + 1 }
            .compose(RxUtil.applySchedulers())
            .subscribe { pollDriverInfo(it) }
    }

    /**
     * 停止司机信息轮询
     */
    open fun stopDriverInfoPolling() {
        driverInfoSubscription?.dispose()
        driverInfoSubscription = null
    }

    /**
     * 轮询司机信息
     */
    private fun pollDriverInfo(it: Long) {
        // The request is added to requestManager, which comes from BasePresenter, and it calls
        // mView.onDriverInfoLoaded on each result.
        requestManager.add(
            mOrderApi.getDriverInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe { info ->
                    mView.onDriverInfoLoaded(info)
                }
        )
    }

    // ==================== 司机订单功能 ====================

    /**
     * 开始订单轮询（每5秒）
     */
    open fun startOrderPolling() {
        // 避免重复调用
        ordersSubscription?.dispose()
        ordersSubscription = null

        // Starts at 0 s and repeats every 5 s. Each tick calls pollNewOrders, which sends a
        // request only while the app state check passes.
        ordersSubscription = o_2.interval(0, 5, TimeUnit.SECONDS)
            .map { it + 1 }
            .compose(RxUtil.applySchedulers())
            .subscribe { pollNewOrders(it) }
    }

    /**
     * 停止订单轮询
     */
    open fun stopOrderPolling() {
        ordersSubscription?.dispose()
        ordersSubscription = null
    }

    /**
     * 轮询新订单
     */
    private fun pollNewOrders(it: Long) {
        // Ticks that arrive while AppStateUtils.isActive is false are skipped outright, so no
        // request is made for them.
        if (AppStateUtils.isActive(mView.getCurrentContext())) {
            requestManager.add(
                mOrderApi.getUnderwayOrder()

                    .compose(RxUtil.applySchedulers())

                    .subscribe { cx ->
                        dispatchNewOrder(cx)
                    }
            )
        }
    }

    /**
     * 分发新订单到WebSocket消息处理
     */
    private fun dispatchNewOrder(cx: SockectEntity) {
        // A polled result goes through the same dispatcher as a pushed message, so both sources
        // get the same type-code handling.
        dispatchSocketMessage(cx)
    }

    /**
     * 加载订单列表
     */
    open fun loadOrderList() {
        // Loads the announcement list and hands it to mView.onAnnouncements. doFinally hides the
        // loading view on success, on error and on disposal alike.
        val disposable = mOrderApi.getAnnouncementList()
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe {
                mView.showLoadingView()
            }
            .doFinally {
                mView.hideLoadingView()
            }
            .subscribe { list ->
                mView.onAnnouncements(list)
            }
        requestManager.add(disposable)
    }

    // ==================== 订单状态查询（Socket相关） ====================

    /**
     * 查询订单状态
     */
    open fun requestOrderStatus(
        loops: Int?,
        loopCnt: Int?,
        orderId: Int?
    ) {
        // The confirmMessage result is ignored; the call only reports to the server, and the
        // loading view covers its duration.
        val params = buildOrderParams(loops, loopCnt, orderId)

        requestManager.add(
            mOrderApi.confirmMessage(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    mView.showLoadingView()
                }
                .doFinally {
                    mView.hideLoadingView()
                }
                .subscribe { }
        )
    }

    /**
     * 构建订单查询参数
     */
    fun buildOrderParams(
        loops: Int?,
        loopCnt: Int?,
        orderId: Int?
    ): HashMap<String, String> {


        // orderId must not be null: the !! throws NullPointerException, and then no params are
        // returned. Latitude and longitude are read from DriverSessionStore.location at call time.
        val params = hashMapOf(
            "adcode" to DriverSessionStore.adCode,
            "lat" to DriverSessionStore.location.latitude.toString(),
            "lng" to DriverSessionStore.location.longitude.toString(),
            "orderId" to orderId?.toString()!!
        )

        // loops and loopCnt are added only when they are positive. For example, loops=3,
        // loopCnt=0, orderId=17 gives adcode, lat, lng, orderId "17", loops "3", opt "0" and
        // listen "1", with no loopCnt key.
        if (loops != null && loops > 0) {
            params.put("loops", loops.toString())
        }

        if (loopCnt != null && loopCnt > 0) {
            params.put("loopCnt", loopCnt.toString())
        }

        params.put("opt", "0")
        params.put("listen", "1")

        return params
    }

    /**
     * 查询订单详情
     */
    open fun handleOrderStatus(
        orderId: String,
        type: Int,
        loops: Int?,
        loopCnt: Int?
    ) {
        // The type comes from the caller, for example 1, 2 or 3 from dispatchOrderEntity. It picks
        // the popup flags after the detail arrives.
        requestManager.add(
            mOrderApi.getOrderDetail(orderId, 42)
                .compose(RxUtil.applySchedulers())
                .subscribe { orderEntity ->
                    handleOrderQueryStatus(type, orderId, loops, loopCnt, orderEntity)
                }
        )
    }

    /**
     * 处理订单查询结果
     */
    private fun handleOrderQueryStatus(
        type: Int,
        orderId: String,
        loops: Int?,
        loopCnt: Int?,
        orderEntity: OrderEntity
    ) {
        // No popup is shown unless OrderTimeChecker accepts the fetched order. orderId.toInt()
        // throws NumberFormatException for a non-numeric id.
        if (OrderTimeChecker.canAcceptOrder(orderEntity)) {
            // Types 1 and 2 both pop with both flags false. Every other type, such as 3 from
            // socket code 1003, pops with both flags true.
            when (type) {
                1 -> {
                    mView.onOrderPop(orderId.toInt(), false, false, loops, loopCnt)
                }

                2 -> {
                    mView.onOrderPop(orderId.toInt(), false, false, loops, loopCnt)
                }

                else -> {
                    mView.onOrderPop(orderId.toInt(), true, true, loops, loopCnt)
                }
            }
        }
    }

    /**
     * 查询订单详情并按订单类型处理
     */
    open fun handleOrderGrab(
        orderId: String,
        loops: Int?,
        loopCnt: Int?
    ) {
        // Same detail request as handleOrderStatus, but the branch is chosen from the order's own
        // typeTime, not from a type given by the caller.
        requestManager.add(
            mOrderApi.getOrderDetail(orderId, 42)
                .compose(RxUtil.applySchedulers())
                .subscribe { orderEntity ->
                    handleOrderTypeStatus(orderId, loops, loopCnt, orderEntity)
                }
        )
    }

    /**
     * 按订单类型处理查询结果
     */
    private fun handleOrderTypeStatus(
        orderId: String,
        loops: Int?,
        loopCnt: Int?,
        orderEntity: OrderEntity
    ) {
        if (OrderTimeChecker.canAcceptOrder(orderEntity)) {
            // A null typeTime gives null here, which falls to the else branch and pops with both
            // flags true.
            when (orderEntity.typeTime?.toInt()) {
                1 -> mView.onOrderPop(orderId.toInt(), false, false, loops, loopCnt)
                2 -> mView.onOrderPop(orderId.toInt(), false, false, loops, loopCnt)
                else -> mView.onOrderPop(orderId.toInt(), true, true, loops, loopCnt)
            }
        }
    }

    // ==================== 司机信息操作 ====================

    /**
     * 上传图片并提交司机信息
     */
    open fun uploadPicture() {
        val filePaths = mView.imagePath

        // Sends a multipart form with a fileType field and the image file taken from
        // mView.imagePath.
        val body = b0_2.Builder()
            .setType(b0_2.FORM)

        // 添加文件 part
        val file = File(filePaths)
        // The file part is given the media type multipart/form-data and streams the file from disk
        // when the request is written.
        val requestBody = g0_2.create(
            a0_2.parse("multipart/form-data"),
            file
        )
        body.addFormDataPart("fileType", "pic_other")
        body.addFormDataPart("file", file.name, requestBody)

        // doFinally sits before flatMap, so the loading view is hidden once the file upload stage
        // ends, not when the report request ends.
        requestManager.add(
            mOrderApi.uploadFiles(body.build().parts())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe { mView.showLoadingView("提交中...") }
                .doFinally { mView.hideLoadingView() }
                .flatMap {
                    // The report uses the uploaded file's previewPath. driverInfo and its name,
                    // vehicleNo and mobile must all be non-null, or the !! throws inside the
                    // chain.
                    mOrderApi.uploadExaminingReport(
                        JsonRequestBodies.toJsonBody(
                            hashMapOf(
                                "picture" to it.previewPath,
                                "driverName" to DriverSessionStore.driverInfo?.name!!,
                                "vehicleNo" to DriverSessionStore.driverInfo?.vehicleNo!!,
                                "phone" to DriverSessionStore.driverInfo?.mobile!!
                            )
                        )
                    )
                        .compose(RxUtil.applySchedulers())
                }
                .subscribe {
                    // onUploadSuccess is called only after both the upload and the report request
                    // have succeeded.
                    mView.onUploadSuccess()
                }
        )
    }

    // ==================== WebSocket消息处理 ====================

    /**
     * 处理 Socket 消息
     */
    open fun dispatchSocketMessage(entity: SockectEntity) {


        // Maps server type codes to actions. 1000, 1010 and 1003 become order popups with type 1,
        // 2 and 3. Several other codes are reposted on the event bus under new codes. 600 logs the
        // driver out. Any other code is ignored.
        when (entity.type) {
            1000 -> dispatchOrderEntity(entity, 1)
            1010 -> dispatchOrderEntity(entity, 2)
            1003 -> dispatchOrderEntity(entity, 3)
            1016 -> LiveEventBus.get(EventMessage::class.java)
                .post(EventMessage(2020, entity))
            1006 -> LiveEventBus.get(EventMessage::class.java)
                .post(EventMessage(2021, entity))
            // Unlike the other reposted codes, 2022 is posted without the entity attached.
            1002 -> LiveEventBus.get(EventMessage::class.java)
                .post(EventMessage(2022))
            1012 -> LiveEventBus.get(EventMessage::class.java)
                .post(EventMessage(2023, entity))
            600 -> DriverSessionStore.logout()
            1017 -> LiveEventBus.get(EventMessage::class.java)
                .post(EventMessage(2024, entity))
            1018 -> LiveEventBus.get(EventMessage::class.java)
                .post(EventMessage(30501, entity))
            else -> {}
        }
    }

    open fun dispatchOrderEntity(entity: SockectEntity, type: Int) {


        // Both checks must pass: the order feature must be enabled and data must be present. For
        // example, type 1010 with orderId 55 leads to handleOrderStatus("55", 2, loops, loopCnt).
        if (OrderTimeChecker.isOrderFeatureEnabled()) {
            val data = entity.data
            if (data != null) {
                handleOrderStatus(data.orderId.toString(), type, entity.data?.loops, entity.data?.loopCnt)
            }
        }
    }

    // ==================== 工具方法 ====================

    /**
     * 发送消息
     */
    open fun sendMessage(url: String?, text: String?) {
        // Messages are sent only while isConnected is 1; anything else is dropped without retry or
        // queueing.
        if (isConnected == 1) {
            val completable = mSocketClient?.send(url, text)?.compose(createSchedulerTransformer())
            if (completable != null) {
                // The send is tracked in compositeDisposable, so a reset or release cancels sends
                // that are still in flight.
                compositeDisposable?.add(completable.subscribe { })
            }
        }
    }

    /**
     * 创建线程转换器
     */
    fun createSchedulerTransformer(): f_2 {
        // Each send is subscribed on a new thread, unsubscribed on the io scheduler, and completes
        // on the Android main thread.
        return f_2 { upStream ->
            upStream.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 构建WebSocket认证token
     */
    fun buildAuthToken(): String? {
        // The app token is paired with the current millisecond time, turned into JSON, encrypted
        // with AesCipher, and the bytes are passed through EncodeUtils.encode.
        val map = hashMapOf(
            "token" to DriverSessionStore.appToken,
            "timestamp" to System.currentTimeMillis().toString()
        )
        val json = JsonUtils.toJson(map)
        val encrypted = AesCipher.getInstance()?.encrypt(json)
        // If AesCipher.getInstance() or encrypt returns null, the !! throws, and initWebSocket
        // fails before any client is created.
        return EncodeUtils.encode(encrypted?.toByteArray()!!)
    }

    // ==================== 心跳管理 ====================

    /**
     * 开始心跳发送（每2秒）
     */
    open fun startHeartbeatSender() {
        heartBeatSubscription?.dispose()
        heartBeatSubscription = null

        // Starts at once and repeats every 2 s. An exception thrown from sendHeartBeat ends the
        // stream and shows the toast. Heartbeats then stay stopped until startHeartbeatSender runs
        // again, for example on the next OPENED event.
        heartBeatSubscription = o_2.interval(0, 2, TimeUnit.SECONDS)
            .map { it + 1 }
            .compose(RxUtil.applySchedulers())
            .subscribe(
                { sendHeartBeat(it) },
                { onHeartbeatError(it) }
            )
    }

    /**
     * 停止心跳发送
     */
    open fun stopHeartbeatSender() {
        heartBeatSubscription?.dispose()
        heartBeatSubscription = null
    }

    /**
     * 发送心跳
     */
    private fun sendHeartBeat(it: Long) {


        // The client heartbeat uses code 100, while the reply to a server heartbeat in
        // onHeartBeatReceived uses 101.
        val result = HeartReportBean(100, HeartReportBean.DataBean(), "", 0, true)


        // Sent through sendMessage, so nothing goes out unless isConnected is 1.
        sendMessage("/app/common/heartBeat", JsonUtils.toJsonOrEmpty(result))
    }

    /**
     * 心跳错误处理
     */
    private fun onHeartbeatError(throwable: Throwable) {
        // Runs only through the error path of the heartbeat timer described above.
        mView.toast("推送处于断开状态")
    }

    // ==================== 超时管理 ====================

    /**
     * 开始超时检测（每5秒检查一次）
     */
    open fun startTimeoutChecker() {
        timeoutSubscription?.dispose()
        timeoutSubscription = null

        // The first check runs after 5 s, then every 5 s, which matches the 5000 ms limit in
        // checkHeartbeatTimeout.
        timeoutSubscription = o_2.interval(5, 5, TimeUnit.SECONDS)
            .map { it + 1 }
            .compose(RxUtil.applySchedulers())
            .subscribe { checkHeartbeatTimeout(it) }
    }

    /**
     * 停止超时检测
     */
    open fun stopTimeoutChecker() {
        timeoutSubscription?.dispose()
        timeoutSubscription = null
    }

    /**
     * 检查心跳超时，超时后重新订阅并连接
     */
    private fun checkHeartbeatTimeout(it: Long) {
        // lastUploadTime is set only when a non-empty server heartbeat arrives. While it is 0, no
        // heartbeat has been seen yet and no rebuild is attempted.
        val last = DriverSessionStore.lastUploadTime
        if (last > 0) {
            val now = System.currentTimeMillis()
            // For example, last=10000 and now=16000 gives 6000 > 5000, so the subscriptions are
            // rebuilt. This method does not update lastUploadTime, so each later tick rebuilds
            // again until a heartbeat arrives.
            if (now - last > 5000) {
                // The same mSocketClient is reused. Only its subscriptions are replaced, and
                // connect() is then called on it again.
                resetCompositeDisposable()
                initSubscriptions()
            }
        }
    }

    // ==================== 版本检查功能 ====================

    /**
     * 检查版本更新
     */
    open fun checkVersion() {
        val params = JsonRequestBodies.toJsonBody(
            hashMapOf(
                "appType" to "DRIVER",
                "platform" to "android",
                "versionNo" to 42,
                "adcode" to DriverSessionStore.adCode
            )
        )

        // Errors are swallowed by the empty error handler; only a successful response reaches
        // onVersionUpdate.
        requestManager.add(
           mOrderApi.checkUpdate(params)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe {
                    mView.showLoadingView()
                }
                .doFinally {
                    mView.hideLoadingView()
                }
                .subscribe(
                    { versionInfo ->
                        onVersionUpdate(versionInfo)
                    },
                    { }
                )
        )
    }

    /**
     * 版本更新回调
     */
    private fun onVersionUpdate(response: t_2<VersionUpdateEntity>) {
        // Retrofit's body() is null for a non-2xx response, so onVersionLoaded can receive null.
        mView.onVersionLoaded(response.body())
    }

    // ==================== WebSocket订阅管理 ====================

    /**
     * 重置复合订阅
     */
    fun resetCompositeDisposable() {
        // Disposing the old container before replacing it ends the old topic and lifecycle
        // observers, so a rebuild does not deliver each message twice.
        compositeDisposable?.dispose()
        compositeDisposable = null
        compositeDisposable = CompositeDisposable()
    }

    /**
     * 订阅所有消息并建立连接
     */
    fun initSubscriptions() {
        // Subscriptions come first so that the lifecycle observer already exists when connect()
        // can emit OPENED.
        subscribeAll()

        connectWebSocket()
    }

    /**
     * 订阅所有WebSocket消息
     */
    fun subscribeAll() {
        // 订阅生命周期事件
        subscribeLifecycle()

        // 订阅心跳消息
        subscribeHeartBeat()

        // 订阅乘客下单
        subscribePassengerCreate()

        // 订阅分单到web
        subscribeWebDistribute()

        // 订阅分单给他人
        subscribeDistribute()

        // 订阅乘客取消订单
        subscribeCancelSelf()

        // 订阅抢单成功
        subscribeViewSuccess()

        // 乘客支付成功
        subscribePaySuccess()

        // 乘客离线
        subscribeOffLineNotice()

        // 目的地修改
        subscribeDestinationEdit()

        // 司机超速预警
        subscribeSpeedWarning()
    }

    /**
     * 订阅生命周期事件
     */
    fun subscribeLifecycle() {
        // Events are observed on the main thread, so isConnected and flag are changed there.
        val d = mSocketClient?.lifecycle()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onSocketLifecycle(it)
            }
        // If mSocketClient is null, d is null and nothing is registered.
        if (d != null) {
            compositeDisposable?.add(d)
        }
    }
    /**
     * 处理Socket生命周期事件
     */
    private fun onSocketLifecycle(event: LifecycleEvent) {
        when (event.type) {
            // OPENED is the only place that sets isConnected to 1. It also starts the 2 s
            // heartbeat sender.
            LifecycleEvent.Type.OPENED -> {
                // 连接成功，启动定时发送心跳包
                startHeartbeatSender()

                isConnected = 1
                DriverSessionStore.networkConnected = true


                Logger.logDebug("connectStomp: 已连接成功")

            }

            // The flag set here decides how the next CLOSED event is treated. In this file, only
            // setErrorState clears it.
            LifecycleEvent.Type.ERROR -> {
                // 连接发生了错误，记录标记
                flag = true

                Logger.logDebug("connectStomp: 连接发生错误")
            }

            LifecycleEvent.Type.CLOSED -> {
                // 停止发送心跳包
                stopHeartbeatSender()

                // isConnected and networkConnected are reset only when flag is true. After a close
                // without the flag set, only a log line is written.
                if (flag) {
                    // 异常断开
                    isConnected = 0
                    DriverSessionStore.networkConnected = false
                    Logger.logDebug("connectStomp: 不正常断开")
                } else {
                    // 正常断开连接
                    Logger.logDebug("connectStomp: 正常断开")
                }
            }

            // A failed server heartbeat is only logged and does not change any state.
            LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT -> {
                // 心跳处理失败
                Log.d("556677", "connectStomp: 心跳发生错误")
            }

            else -> {}
        }
    }

    /**
     * 订阅心跳消息
     */
    fun subscribeHeartBeat() {
        // Server heartbeats arrive on this user topic and feed the timeout check through
        // lastUploadTime.
        val result = mSocketClient?.topic("/user/common/heartBeat")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onHeartBeatReceived(it)
            }

        if (result != null) {
            compositeDisposable?.add(result)
        }
    }

    /**
     * 接收心跳包
     */
    private fun onHeartBeatReceived(message: c_2) {
        val data = message.payload
        Logger.logDebug("收到心跳数据: $data")

        // An empty or null payload returns before the timestamp is updated, so the timeout checker
        // counts it as a missed heartbeat.
        if (data == null || data.length == 0) {
            Logger.logDebug("receiveNewOrderSubscribe: 推送的数据为空")
            return
        }

        // This is the timestamp that checkHeartbeatTimeout compares against.
        DriverSessionStore.lastUploadTime = System.currentTimeMillis()

        val heartData = HeartReportBean(101, HeartReportBean.DataBean(), "", 0, true)


        // 返回心跳的reply包
        sendMessage("/app/common/resHeartBeat", JsonUtils.toJsonOrEmpty(heartData))
    }

    /**
     * 订阅抢单成功
     */
    fun subscribeViewSuccess() {
        // Each topic subscription follows the same pattern: subscribe on io, handle on the main
        // thread, and add to compositeDisposable so a reset or release ends it.
        val d = mSocketClient?.topic("/user/wyc/order/system/vie/success")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onGrabOrderSuccess(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 订阅分单给他人
     */
    fun subscribeDistribute() {
        val d = mSocketClient?.topic("/user/wyc/order/distribute/to/other")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onDistributeToOther(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 订阅取消下单
     */
    fun subscribeCancelSelf() {
        val d = mSocketClient?.topic("/user/wyc/order/passenger/cancel/self")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onCancelOrderMessage(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理取消订单消息
     */
    private fun onCancelOrderMessage(message: c_2) {
        val data = message.payload
        // allTagList must have at least three entries, since index 2 is read.
        Logger.logWithTag(
            AppConfig.allTagList[2],
            "cancleOrderSubscribe: 收到取消订单的通知了=======$data"
        )

        // A payload that fails to parse returns early, so no dispatch and no ack happen.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return

        // The message is dispatched before it is acknowledged. The ack goes over HTTP, not over
        // the socket.
        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)
    }

    /**
     * 发送确认包
     */
    open fun ackMessage(ackId: String?) {
        // A null or empty ackId skips the ack request entirely.
        if (ackId == null || ackId.length == 0) return
        // The ack result is ignored; no retry is attempted.
        requestManager.add(
            mOrderApi.ackMessage(ackId)

                .compose(RxUtil.applySchedulers())
                .subscribe { }
        )
    }

    /**
     * 处理抢单成功消息
     */
    private fun onGrabOrderSuccess(message: c_2) {
        val data = message.payload
        Logger.logWithTag(
            AppConfig.allTagList[2],
            "grabOrderSuccess: 抢单成功的数据是：：：：：：" + data
        )

        // Parse failures return early; otherwise the message is dispatched and then acknowledged,
        // as in the other order handlers.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return
        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)
    }

    /**
     * 订阅分单到web
     */
    fun subscribeWebDistribute() {
        val d = mSocketClient?.topic("/user/wyc/order/web/distribute/to/other")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onWebDistributeToOther(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理分单给他人
     */
    private fun onDistributeToOther(message: c_2) {
        val data = message.payload

        // A null parse result returns early, so unreadable payloads are neither handled nor
        // acknowledged.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return
        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)
    }

    /**
     * 处理分单到web
     */
    private fun onWebDistributeToOther(message: c_2) {
        val data = message.payload

        // Besides dispatching and acknowledging, this handler also reports order status through
        // requestOrderStatus.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return
        // requestOrderStatus needs cx.data and its orderId to be non-null, because
        // buildOrderParams asserts orderId with !!.
        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)

        // 查询订单信息
        requestOrderStatus(cx.data?.loops, cx.data?.loopCnt, cx.data?.orderId)
    }

    /**
     * 订阅乘客离线通知
     */
    fun subscribeOffLineNotice() {
        val d = mSocketClient?.topic("/user/wyc/order/passenger/offLineNotice")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onOffLineNotice(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理订单离线通知
     */
    private fun onOffLineNotice(message: c_2) {
        val data = message.payload
        // Parse failures return early; otherwise the message is dispatched, then acknowledged.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return

        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)
    }

    /**
     * Event-bus handler for code 2041, which carries an OrderJPushEvent.
     */
    private fun onOrderJPush(event: EventMessage) {
        if (event.code == 2041) {
            // Any other payload type returns without action.
            val grabOrderResult = event.data as? OrderJPushEvent ?: return
            // Two requests are started without waiting on each other. The detail lookup pops the
            // order by its typeTime, and requestOrderStatus reports status with the same loops,
            // loopCnt and orderId.
            handleOrderGrab(
                grabOrderResult.orderId,
                grabOrderResult.loops.toInt(),
                grabOrderResult.loopCnt.toInt()
            )
            // orderId.toInt() throws NumberFormatException for a non-numeric id, before
            // confirmMessage is sent.
            requestOrderStatus(
                grabOrderResult.loops.toInt(),
                grabOrderResult.loopCnt.toInt(),
                grabOrderResult.orderId.toInt()
            )
        }
    }
    /**
     * 订阅乘客下单
     */
    fun subscribePassengerCreate() {
        val d = mSocketClient?.topic("/user/wyc/order/passenger/create")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onPassengerCreate(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理乘客下单
     */
    private fun onPassengerCreate(message: c_2) {
        val data = message.payload

        // Parse failures return early. After dispatch and ack, requestOrderStatus also needs
        // cx.data.orderId to be non-null.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return
        dispatchSocketMessage(cx)
        ackMessage(cx.ackId)
        // 查询订单信息
        requestOrderStatus(
            cx.data?.loops, cx.data?.loopCnt, cx.data?.orderId
        )
    }

    /**
     * 支付成功监听
     */
    fun subscribePaySuccess() {
        val d = mSocketClient?.topic("/user/wyc/order/passenger/pay/success")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onPaySuccessMessage(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理支付成功消息
     */
    private fun onPaySuccessMessage(message: c_2) {
        val data = message.payload

        // Parse failures return early; otherwise the message is dispatched, then acknowledged.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return
        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)
    }

    /**
     * 目的地修改
     */
    fun subscribeDestinationEdit() {
        val d = mSocketClient?.topic("/user/wyc/order/driver/edit/destination")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onDestinationEdit(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理目的地修改
     */
    private fun onDestinationEdit(message: c_2) {
        val data = message.payload
        // Parse failures return early; otherwise the message is dispatched, then acknowledged.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return

        dispatchSocketMessage(cx)
        // 返回确认包
        ackMessage(cx.ackId)
    }

    /**
     * 超速预警
     */
    fun subscribeSpeedWarning() {
        val d = mSocketClient?.topic("/user/wyc/driver/speed/warning")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                onSpeedWarning(it)
            }
        d?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * 处理超速预警
     */
    private fun onSpeedWarning(message: c_2) {
        val data = message.payload
        // Parse failures return early.
        val cx = JsonUtils.fromJson(data, SockectEntity::class.java) ?: return

        // Unlike the other order topics, this message is only dispatched and sends no ack.
        dispatchSocketMessage(cx)
    }

    // ==================== 建立WebSocket连接 ====================

    /**
     * 建立WebSocket连接
     */
    fun connectWebSocket() {
        // Does nothing if initWebSocket has not created a client. Lifecycle events from this call
        // reach onSocketLifecycle.
        mSocketClient?.connect()
    }

    fun setErrorState(k: Boolean) {

        // Lets callers set or clear the error flag that decides how the next CLOSED event resets
        // connection state.
        flag = k
    }
}
