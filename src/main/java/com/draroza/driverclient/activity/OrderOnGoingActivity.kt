/*
 * Runs the screen for an order in progress. It injects an OrderStatusPresenter, embeds an
 * AmapNaviFragment, and implements OrderOnGoingView, so the presenter reads the id, title and file
 * path from it and calls back with order, fare and upload results. updateOrderInfo stores each new
 * order, refreshes the binding and branches on sub-status: it stays, sets tracking ids, or opens
 * another activity and finishes. LiveEventBus channels feed navigation info, distance, full-screen
 * exit and background state. SharedPrefs keys built from the order uuid plus "-time" or
 * "-distance" carry the trip start time and the distance between callbacks.
 */
package com.draroza.driverclient.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.activity.ActivityStack
import app.activity.BaseActivity
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.common.EventMessage
import app.dialog.AlertDialogView
import app.dialog.ConfirmDialog
import app.dialog.ImageUploadDialog
import app.imagepicker.ImagePickerHelper
import app.injection.DaggerPViewHolder_PViewComponent
import app.injection.TripViewHolder
import app.order2.OrderStatusPresenter
import speech.SpeechListener as SpeechCallback
import app.tracking.TrackingManager
import app.view.OrderOnGoingView
import com.hjq.shape.view.ShapeTextView
import com.iflytek.cloud.SpeechError
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.driverclient.databinding.ActivityOrderOnGoingBinding
import com.draroza.driverclient.fragment.AmapNaviFragment
import com.draroza.library.base.APP
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.OrderPriceEntity
import com.draroza.library.network.RxUtil
import com.draroza.library.utils.AnalyticsUtils
import com.draroza.library.utils.GpsUtils
import com.draroza.library.utils.GsonUtils
import com.draroza.library.utils.JsonUtils
import com.draroza.library.utils.Logger
import com.draroza.library.utils.NumberFormatter
import com.draroza.library.utils.PhoneDialer
import com.draroza.library.utils.DensityUtil as RoundedCornerTransforms
import com.draroza.library.utils.SharedPrefs
import com.draroza.library.utils.TitlebarView
import com.draroza.library.utils.TtsManager
import com.draroza.library.widget.SlideView
import com.draroza.library.AppPage
import com.rxjava.rxlife.life
import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The presenter reads getOrderId, getOrderCode, getFilePath and getTitleText from this class, so
 * the matching fields must be set before the presenter call that needs them.
 */
class OrderOnGoingActivity : BaseActivity(), OrderOnGoingView {
    /**
     * Stays null until initView sets the content view, which is why every use goes through a safe
     * call.
     */
    private var binding: ActivityOrderOnGoingBinding? = null

    /**
     * Filled by the Dagger component built in initView, so it must not be touched before initView
     * runs.
     */
    @Inject
    lateinit var mPresenter: OrderStatusPresenter
    /**
     * Taken from the "order_id" extra. A missing extra becomes the text "null", and initData
     * passes this value to Integer.valueOf, so it must hold a number.
     */
    private var orderId = ""

    /**
     * Created in initData. onDestroyAmap is called on it before every finish and again in
     * onDestroy.
     */
    private var naviFragment: AmapNaviFragment? = null
    /**
     * Set when the app goes to the background. It makes the next updateOrderInfo apply the order
     * even if it equals the one already held, and then it clears.
     */
    private var skipNextUpdate = false
    /**
     * The last order applied by updateOrderInfo. It stays null until the first update, and several
     * handlers read its uuid with !!.
     */
    private var orderEntity: OrderEntity? = null

    /**
     * Set before the trip-start speech so that its completion callback goes on to
     * announceRemainDistance.
     */
    private var announcing = false
    /**
     * Turned on at trip start. Only after that can the navigation info observer save a distance
     * under the "-distance" key.
     */
    private var recordDistance = false
    /**
     * Loaded from prefs in refreshDistanceTime and later sent, formatted, to the fee confirmation
     * screen.
     */
    private var distance = 0
    /**
     * The elapsed trip time, formatted by refreshDistanceTime and passed on with the distance when
     * sub-status 20500 arrives.
     */
    private var timeText = ""

    /**
     * Built on first use, which is either onFileChecked or pickUpload. On commit it stores the
     * title and path before calling uploadPhoto, because the presenter reads them back through
     * getTitleText and getFilePath.
     */
    private val naviHelper by lazy {
        ImageUploadDialog(appContext).apply {
            setUploadListener { pickUpload() }
            setCommitListener { t, path ->
                titleText = t
                filePath = path
                mPresenter.uploadPhoto()
            }
        }
    }
    /**
     * Keeps the near-destination prompt in the navigation info observer to a single spoken time
     * for each instance of this activity.
     */
    private var firstNearAlert = true
    private var titleText = ""
    private var filePath = ""
    /**
     * The length, in seconds, of the countdown that refreshDistanceTime runs while it waits for
     * distance data.
     */
    private val waitTime = 10

    override fun initParams() {
        orderId = intent.getStringExtra("order_id").toString()
    }

    override fun getOrderId(): String {
        return orderId
    }

    override fun getFilePath(): String {
        return filePath
    }

    companion object {
        /**
         * Passes the id under the same "order_id" key that initParams reads.
         */
        fun start(context: Context, orderId: String) {
            val starter = Intent(context, OrderOnGoingActivity::class.java)
                .putExtra("order_id", orderId)
            context.startActivity(starter)
        }

    }

    override fun getOrderCode(): String {
        return orderId
    }

    override fun getTitleText(): String {
        return titleText
    }

    /**
     * The binding is created first and injection follows. The fare text starts at a zero
     * placeholder until updateFare replaces it.
     */
    override fun initView() {
        binding = DataBindingUtil.setContentView<ActivityOrderOnGoingBinding>(this, R.layout.activity_order_on_going)
        DaggerPViewHolder_PViewComponent.builder()
            .appComponent(APP.appComponent)
            .pViewModule(TripViewHolder(this))
            .build()
            .inject(this)
        setStatusBarStyle(true)
        val slide_view = findViewById<SlideView>(R.id.slide_view)
        slide_view.addNavigationBarBottomPadding()
        binding?.setDropAddress("￥0.00")
    }

    override fun initListener() {
        findViewById<TitlebarView>(R.id.titlebar).rightTextView.setOnClickListener {
            OrderDetailActivity.start(this, orderId)
        }
        // This is the only user-driven way out, because onBackPressed is empty. The map is
        // destroyed before finish.
        findViewById<TitlebarView>(R.id.titlebar).leftImageView.setOnClickListener {
            naviFragment?.onDestroyAmap()
            finish()
        }
       findViewById<TextView>(R.id.tv_fee_detail).setOnClickListener {
            OrderFeeDetaillActivity.launch(this,orderId)
       }
        // Enters full-screen navigation only once an order is loaded. It moves tv_complete to the
        // top left, with a 10dp left and 130dp top margin, and hides the title bar, top panel,
        // remaining-info row and slider. The full-screen money text is shown only in sub-status
        // 20400. Finally it posts "navi_full" for the navigation fragment.
        findViewById<ImageView>(R.id.iv_full).setOnClickListener {
            if (orderEntity == null) {
                return@setOnClickListener
            }
            val tv_complete = findViewById<ShapeTextView>(R.id.tv_complete)
            val layoutParam = tv_complete.layoutParams as RelativeLayout.LayoutParams
            layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParam.leftMargin = RoundedCornerTransforms.dpToPx(this,10f)
            layoutParam.topMargin = RoundedCornerTransforms.dpToPx(this,130f)
            findViewById<TitlebarView>(R.id.titlebar).visibility = View.GONE
            findViewById<View>(R.id.order_top).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_remain).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_slide).visibility = View.GONE
            val orderState = orderEntity!!.subStatus
            if (orderState == 20400) {
                findViewById<TextView>(R.id.tv_full_monney).visibility = View.VISIBLE
            }
            getStatusBar {
                fitWindow = false
                color = Color.TRANSPARENT
            }
            LiveEventBus.get<String>("navi_full")
                .post("")

            AnalyticsUtils.onEvent(AppPage.APP_ORDER_NAVIGATION_FULL.name)
        }
        // Reverses the full-screen layout when "navi_full_exit" arrives. tv_complete is
        // re-anchored to the bottom right with a 5dp bottom margin, the hidden panels come back
        // and the status bar is made opaque white again.
        LiveEventBus.get("navi_full_exit", String::class.java).observe(this) { string ->
            val tv_complete = findViewById<ShapeTextView>(R.id.tv_complete)
            val layoutParam = tv_complete.layoutParams as RelativeLayout.LayoutParams
            layoutParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParam.bottomMargin = RoundedCornerTransforms.dpToPx(this, 5f)
            findViewById<TitlebarView>(R.id.titlebar).visibility = View.VISIBLE
            findViewById<View>(R.id.order_top).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_remain).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_slide).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_full_monney).visibility = View.GONE
            getStatusBar {
                fitWindow = true
                color = Color.WHITE
            }
        }
        findViewById<ImageView>(R.id.iv_call).setOnClickListener {
            // Any value other than 1, including a null order, dials straight away once permission
            // is granted. A value of 1 first shows a confirm dialog and asks for permission only
            // after the user confirms.
            if (orderEntity?.isVrPhoneNum != 1) {
                requestCallPhonePermission { result ->
                    if (result) {
                        PhoneDialer.call(this@OrderOnGoingActivity, orderEntity?.getPassengerMobile())
                    } else {
                        toast("请到设置中开启权限")
                    }
                }
            } else {
                AlertDialogView.obtain(this@OrderOnGoingActivity)
                    .setMessageText(getString(R.string.phone_dialog_content))
                    .setConfirmText("拨号")
                    .setTitleText("电话联系")
                    .setConfirmListener {
                        requestCallPhonePermission { result ->
                            if (result) {
                                PhoneDialer.call(this@OrderOnGoingActivity, orderEntity?.getPassengerMobile())
                            } else {
                                toast("请到设置中开启权限")
                            }
                        }
                    }
                    .showCentered()
            }
        }
    }

    /**
     * Sets the orderUnderWay flag, which onDestroy clears. It adds the map fragment before
     * fetching status so that later updates find it present. Each completed slide asks the
     * presenter to act on the current sub-status, and the GPS check runs last.
     */
    override fun initData() {
        mPresenter.observeSocketEvents(this, Integer.valueOf(orderId))
        DriverSessionStore.orderUnderWay = true
        TrackingManager.initTracker()
        naviFragment =  AmapNaviFragment.newInstance(null)
        addFragment(
            naviFragment as AmapNaviFragment,
            R.id.fl_map_container
        )
        naviFragment?.settUseInnerVoiceInFULL_EXIT(false)
        mPresenter.fetchOrderStatus()

        //启动滑动监听
        val slide_view = findViewById<SlideView>(R.id.slide_view)
        slide_view.setOnSlideListener {
            mPresenter.dispatchBySubStatus()
        }
        checkGpsEnabled()
    }

    override fun afterInit() {
        // Runs on each navigation info update. When dispatchMode is under 200 and the order is in
        // 20400, the near-destination prompt speaks once. For example, dispatchMode 150 with
        // sub-status 20400 speaks the first time only. The dispatchMode!! and the uuid!! reads
        // throw if either value is null.
        LiveEventBus.get("update_navi_info", String::class.java).observe(this) { string ->
            binding?.setPickupAddress(DriverSessionStore.dispatchMode?.toString())
            binding?.setPriceText(DriverSessionStore.orderStatus?.toString())
            val dispatch = DriverSessionStore.dispatchMode!!
            if (dispatch < 200) {
                if (orderEntity?.subStatus == 20400 && firstNearAlert) {
                    firstNearAlert = false
                    TtsManager.speak("接近目的地，请您及时结束计费，并与乘客确认费用")
                }
            }
            if (!announcing) {
                announcing = true
            }
            if (orderEntity?.subStatus == 20400) {
                // Saves dispatchMode as the trip distance only while nothing positive is stored
                // yet and recording has started, so the first value wins.
                if (SharedPrefs.instance.getInt(orderEntity?.uuid?.toString()!! + "-distance") <= 0 && recordDistance) {
                    SharedPrefs.instance.putInt(orderEntity?.uuid?.toString()!! + "-distance", DriverSessionStore.dispatchMode)
                }
            }
            val startTime = SharedPrefs.instance
                .getLong(orderEntity?.uuid?.toString()!! + "-time")
            // A trip start time is stored only after a trip starts. Location is then re-reported
            // when the last fix is more than 5000 ms old: a fix 6000 ms ago triggers it, one 3000
            // ms ago does not.
            if (startTime > 0) {
                if (System.currentTimeMillis() - DriverSessionStore.lastLocationTime > 5000L) {
                    TrackingManager.reportLocation(startTime)
                }
            }
        }
        //实时行驶里程
        LiveEventBus.get("update_navi_distance", String::class.java)
            .observe(this) { string ->
                DriverSessionStore.currentAddress = string
                // Records the driven-distance text in DriverSessionStore and also shows it in the
                // remark field of the binding.
                DriverSessionStore.validateCurrentAddress("已行驶:" + string)
                binding?.setOrder(orderEntity)
                binding?.setRemarkText("已行驶：" + string)
            }
        //处于后台标志
        LiveEventBus.get("background_status", Boolean::class.java)
            .observe(this) {
                // Marks the next order update to be applied even if unchanged. During sub-status
                // 20400 it also warns by voice that background fares may come out low.
                if (it) { // 处于后台
                    skipNextUpdate = true
                    //计费功能提示
                    if (orderEntity?.subStatus == 20400) {
                        TtsManager.speak("应用正在后台计费，可能导致计费偏少，建议保持亮屏并开启应用")
                    }
                }
            }
    }

    /**
     * The detail screen is opened with the order uuid rather than orderId, and the map is
     * destroyed before finishing.
     */
    override fun onOrderCancelled() {
        TtsManager.speak("当前订单已被取消")
        naviFragment?.onDestroyAmap()
        OrderDetailActivity.start(this, orderEntity?.uuid.toString())
        finish()
    }

    override fun onOrderReassigned() {
        TtsManager.speak("当前订单已被改派")
        naviFragment?.onDestroyAmap()
        finish()
    }

    override fun onArrivePickup(order: OrderEntity?) {
        TtsManager.speak("到达上车地点，请确认乘客上车后开始计费")
        updateOrderInfo(order)
    }

    /**
     * The flags are set before speaking because the completion callback checks announcing. The
     * trip start time is saved under uuid plus "-time", which requires a non-null order with a
     * uuid. The order is then applied.
     */
    override fun onStartTrip(order: OrderEntity?) {
        announcing = true
        recordDistance = true
        val destAddress = order?.destAddress
        val string = if (destAddress.isNullOrEmpty()) "目的地" else destAddress
        TtsManager.getSynthesizer()?.startSpeaking(
            "现在送乘客前往" + string,
            object :
                SpeechCallback {
                override fun onCompleted(error: SpeechError?) {
                    Logger.logWithTag(
                        AppConfig.allTagList[2],
                        "onCompleted: 当前语句已播报完成：：：：："
                    )
                    if (announcing) {
                        announceRemainDistance()
                    }
                }
            })
        SharedPrefs.instance.putLong(
            order?.uuid?.toString()!! + "-time",
            order!!.getTravelStartTime()
        )
        updateOrderInfo(order)
    }

    override fun onArriveDestination(order: OrderEntity?) {
        TtsManager.speak("到达目的地，请提醒乘客下车时注意安全，确认费用并发送给乘客")
        updateOrderInfo(order)
    }

    /**
     * Nothing changes when driverFare is null. Otherwise the fare is printed as a Double, so a
     * fare of 12 shows as "￥12.0".
     */
    override fun updateFare(bean: OrderPriceEntity?) {
        val fare = bean?.driverFare
        if (fare != null) {
            binding?.setDropAddress("￥${fare.toDouble()}")
        }

    }

    /**
     * An order equal to the one held is ignored unless skipNextUpdate is set, and that flag is
     * cleared on use. An applied order replaces orderEntity, resets the slider and then branches
     * on the sub-status read before the replacement.
     */
    override fun updateOrderInfo(order: OrderEntity?) {
        val orderSubState = order?.subStatus
        if (skipNextUpdate) {
            skipNextUpdate = false
        } else {
            if (orderEntity == order) {
                return
            }
        }
        orderEntity = order
        binding?.setOrder(order)
        binding?.titlebar?.setTitle(orderEntity?.getTitle())
        resetSlide()
        Logger.logWithTag(
            AppConfig.allTagList[4],
            GsonUtils.GsonString(orderEntity)
        )
        when (orderSubState) {
            // 20200, 20300 and 20400 all post EventMessage 2001 with the order and pass its tid,
            // trid and sid to TrackingManager, so the screen stays open.
            20200 -> {
                LiveEventBus.get(EventMessage::class.java)
                    .post(
                        EventMessage(
                            2001,
                            order
                        )
                    )
                Logger.logWithTag(
                    AppConfig.allTagList[4],
                    "setOrderInfo: 开始启动猎鹰了：：：：："
                )
                TrackingManager.setIds(order?.tid, order?.trid, order?.sid)
            }
            20300 -> {
                LiveEventBus.get(EventMessage::class.java)
                    .post(
                        EventMessage(
                            2001,
                            order
                        )
                    )
                Logger.logWithTag(
                    AppConfig.allTagList[4],
                    "setOrderInfo: 开始启动猎鹰了：：：：："
                )
                TrackingManager.setIds(order?.tid, order?.trid, order?.sid)
            }
            // Re-saves the trip start time so that the key exists even if this screen never saw
            // onStartTrip. It then asks the presenter about the upload, and the answer comes back
            // through onFileChecked.
            20400 -> {
                SharedPrefs.instance.putLong(
                    order?.uuid?.toString()!! + "-time",
                    order!!.getTravelStartTime()
                )
                LiveEventBus.get(EventMessage::class.java)
                    .post(
                        EventMessage(
                            2001,
                            order
                        )
                    )
                Logger.logWithTag(
                    AppConfig.allTagList[4],
                    "setOrderInfo: 开始启动猎鹰了：：：：："
                )
                TrackingManager.setIds(order.tid, order.trid, order.sid)
                mPresenter.checkHealthCodeUploaded()
            }
            // Hands off to the waiting screen and closes this one.
            20100 -> {
                naviFragment?.onDestroyAmap()
                OrderWaitBeginActivity.start(this, orderId)
                finish()
            }
            // Uses the distance and timeText that refreshDistanceTime last set. If that never ran,
            // the distance is 0 and shows in meters.
            20500 -> {
                naviFragment?.onDestroyAmap()
                OrderFeeConfirmActivity.startWithTrip(
                    this,
                    orderId,
                    DriverSessionStore.currentAddress,
                    formatDistance(distance),
                    timeText
                )
                finish()
            }
            else -> {
                if (!ActivityStack.hasActivity("OrderDetailActivity")
            ) {
                OrderDetailActivity.start(this, orderId)
            }
                naviFragment?.onDestroyAmap()
                finish()
            }
        }
    }

    /**
     * Does nothing when location is on. Otherwise the dialog offers the system location settings,
     * and the request code 0 result is not handled here.
     */
    private fun checkGpsEnabled() {
        val enabled = GpsUtils.isLocationEnabled(this)
        if (enabled) {
            return
        }
        ConfirmDialog.obtain(this)
            .setHeaderVisible(false)
            .setTitleText("GPS未开启，将会影响导航和计费等问题")
            .setCancelText("暂不开启")
            .setConfirmText("去设置")
            .setConfirmListener { // 跳转到系统的GPS定位设置界面
                val intent = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                )
                startActivityForResult(intent, 0)
            }
            .showCentered()
    }

    /**
     * Shows the upload dialog only when the "isUploaded" field equals the text "0". Any other or
     * missing value shows nothing.
     */
    override fun onFileChecked(s: String) {
        val isUploaded = JsonUtils.getJsonString(s, "isUploaded")
        if (isUploaded == "0") {
            naviHelper.showDelayed()
        }
    }

    override fun onUploadSuccess() {
        toast("上传成功")
        naviHelper.dismiss()
    }

    /**
     * Built from DriverSessionStore.driverName and carNumber as they stand. It is only reached
     * from the trip-start speech callback while announcing is true.
     */
    private fun announceRemainDistance() {
        val text =
            "距离" +
                    DriverSessionStore.driverName +
                    "，预计需要" +
                    DriverSessionStore.carNumber +
                    "，请提醒乘客系好安全带"
        TtsManager.speak(text)
    }

    /**
     * Rounds to the nearest minute, so 89 s gives 1 minute and 90 s gives 2. Hours are used only
     * above 60 minutes: 3700 s becomes 62 minutes, which is shown as 1 hour 2 minutes, while
     * exactly 60 minutes stays in minutes.
     */
    private fun formatDuration(seconds: Int): String {
        var min = seconds / 60
        if (seconds % 60 >= 30) min += 1
        if (min > 60) {
            val hour = min / 60
            val rMin = min % 60
            return hour.toString() + "小时" + rMin + "分钟"
        }
        return min.toString() + "分钟"
    }

    /**
     * Only values strictly above 1000 switch to kilometers. For example, 1500 is passed as 1.5 to
     * formatTwoDecimals, while 1000 stays "1000米".
     */
    private fun formatDistance(distance: Int): String {
        return if (distance > 1000) {
            val km = distance / 1000.0
            val kmText =
                NumberFormatter.formatTwoDecimals(km)
            "${kmText}公里"
        } else {
            "${distance}米"
        }
    }

    /**
     * Called on every applied order so that the slider returns to its start position.
     */
    override fun resetSlide() {
        val slide_view = findViewById<SlideView>(R.id.slide_view)
        slide_view.reset()
    }

    /**
     * Reads the stored distance and the elapsed time since the "-time" value. When no distance is
     * stored, or calculatePercent(networkState, distance) is under 80, it counts down before
     * calling notifyArrive. Otherwise it calls notifyArrive at once.
     */
    override fun refreshDistanceTime() {
        distance =
            SharedPrefs.instance.getInt(orderEntity?.uuid?.toString()!! + "-distance")
        val startTime = SharedPrefs.instance
            .getLong(orderEntity?.uuid?.toString()!! + "-time")
        val dTime = System.currentTimeMillis() - startTime
        //秒
        val seconds = dTime / 1000
        timeText = formatDuration(seconds.toInt())
        if (distance == 0) {
            //等待里程上传
            showWaitDialog("等待里程上传...")
            // interval emits 0, 1, 2 and so on, one second apart, so s runs from 10 down to 0.
            // takeUntil lets the item at 0 through and then stops. Location is re-reported at 9, 6
            // and 3, and arrival is sent at 0. The life(this) call ties the subscription to this
            // activity.
            io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .takeUntil {
                    waitTime - it <= 0
                }
                .compose(RxUtil.applySchedulers())
                .life(this)
                .subscribe {
                    val s = (waitTime - it).toInt()
                    showWaitDialog("等待里程上传.." + s)
                    if (s == 3 || s == 6 || s == 9) {
                        val startTime = SharedPrefs.instance
                            .getLong(orderEntity?.uuid?.toString()!! + "-time")
                        TrackingManager.reportLocation(startTime)
                    }
                    if (s == 0) {
                        hideWaitDialog()
                        mPresenter.notifyArrive()
                    }
                }
            return
        }

        Logger.logWithTag(
            AppConfig.allTagList[4],
            "checkDistance: 当前预估里程：：：：：：" + distance
        )
        // The value read from networkState is logged as the actual mileage and is the first
        // argument to calculatePercent.
        val dispatch = DriverSessionStore.networkState
        Logger.logWithTag(
            AppConfig.allTagList[4],
            "checkDistance: 当前实际里程：：：：：：" + dispatch
        )
        val dvalue = NumberFormatter.calculatePercent(dispatch, distance)
        if (dvalue < 80f) {
            showWaitDialog("等待里程上传...")
            // Repeats the same 10-second countdown as the zero-distance case, with location
            // reports at 9, 6 and 3 and arrival at 0.
            io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .takeUntil {
                    waitTime - it <= 0
                }
                .compose(RxUtil.applySchedulers())
                .life(this)
                .subscribe {
                    val s = (waitTime - it).toInt()
                    showWaitDialog("等待里程上传.." + s)
                    if (s == 3 || s == 6 || s == 9) {
                        val startTime = SharedPrefs.instance
                            .getLong(orderEntity?.uuid?.toString()!! + "-time")
                        TrackingManager.reportLocation(startTime)
                    }
                    if (s == 0) {
                        hideWaitDialog()
                        mPresenter.notifyArrive()
                    }
                }
        } else {
            mPresenter.notifyArrive()
        }
    }

    /**
     * Clears the flag set in initData and releases the map, the tracker and both presenter timers
     * before the superclass teardown.
     */
    override fun onDestroy() {
        DriverSessionStore.orderUnderWay = false
        naviFragment?.onDestroyAmap()
        TrackingManager.release()
        mPresenter.stopPriceTimer()
        mPresenter.stopOrderPoll()
        super.onDestroy()
    }
    /**
     * Polling and the price timer run only while the screen is in the foreground, and onResume
     * restarts them.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.stopOrderPoll()
        mPresenter.stopPriceTimer()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.startOrderPoll()
        mPresenter.startPriceTimer()
    }

    /**
     * Left empty, so the system back key does nothing. The screen closes only through the title
     * bar button or a status change.
     */
    override fun onBackPressed() {

    }

    /**
     * The picked image goes back into the same lazily built dialog for preview before commit.
     */
    private fun pickUpload() {
        ImagePickerHelper.showSourceChooser(this) {
            naviHelper.showImage(it)
        }
    }

}
