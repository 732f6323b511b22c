/*
 * Shows a full-screen popup that offers one order to the driver to grab or accept, with a route
 * map in a sliding panel. start passes the order id, the distribute flags and the loop counts, and
 * initData hands them to the presenter before asking it to refresh the order status and observe
 * events. The presenter drives the screen through the OrderGrabView callbacks: the button
 * countdown, the order details, the distance, and the grab outcome. showOrderInfo stores the order
 * and builds statusText, and onDistanceUpdate later prefixes that text to the distance. Back is
 * disabled, so the page closes through exitPage or by moving on after a successful grab.
 */
package com.draroza.driverclient.activity

import app.activity.ActivityStack
import app.activity.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.services.core.AMapException
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.driverclient.fragment.AmapNaviRoutePlanFragment
import com.draroza.library.base.APP
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.Logger
import com.draroza.library.utils.TtsManager
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.common.EventMessage
import contract.OrderGrabView
import di.DaggerOrderPopComponent
import di.OrderPopModule
import app.order2.GrabOrderPresenter
import app.tracking.TrackingManager
import util.DateUtils as DateUtilC
import javax.inject.Inject
import kotlin.math.roundToInt

class OrderPopActivity : BaseActivity(),SlidingUpPanelLayout.PanelSlideListener, OrderGrabView {

    @Inject
    lateinit var mPresenter: GrabOrderPresenter
    /**
     * These five fields are copied from the intent extras in initParams.
     */
    private var orderId = ""
    private var isDistribute = false
    private var isRedistribute = false
    private var loops = 0
    private var loopCnt = 0

    /**
     * Released through stopNavi before the page finishes.
     */
    private var naviFragment: AmapNaviRoutePlanFragment? = null
    private var order: OrderEntity? = null

    companion object {
        /**
         * A null loops or loopCnt is stored as a null extra, and getIntExtra in initParams then
         * reads it back as 0.
         */
        fun start(context: Context, orderId: String, isDistribute: Boolean, isRedistribute: Boolean, loops: Int?, loopCnt: Int?) {
            val intent = Intent(context, OrderPopActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("isDistribute", isDistribute)
            intent.putExtra("isRedistribute", isRedistribute)
            intent.putExtra("loops", loops)
            intent.putExtra("loopCnt", loopCnt)
            context.startActivity(intent)
        }
    }

    override fun onPanelSlide(panel: View?, slideOffset: Float) {
    }

    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?
    ) {
        // Other panel states, such as dragging or anchored, leave the header unchanged.
        when (newState) {
            SlidingUpPanelLayout.PanelState.EXPANDED -> showExpandedState()
            SlidingUpPanelLayout.PanelState.COLLAPSED -> showCollapsedState()
            else -> {}
        }
    }

    /**
     * Despite the name, the message is spoken aloud through TtsManager instead of being logged.
     */
    fun logDebug(message: String) {
        TtsManager.speak(message)
    }

    private fun showCollapsedState() {
        findViewById<RLinearLayout>(R.id.gradientLayout).isSelected = true
        findViewById<ImageView>(R.id.img_arrow).isSelected = true
        findViewById<TextView>(R.id.dragText).text = "下滑关闭地图"
    }

    private fun showExpandedState() {
        findViewById<RLinearLayout>(R.id.gradientLayout).isSelected = false
        findViewById<ImageView>(R.id.img_arrow).isSelected = false
        findViewById<TextView>(R.id.dragText).text = "上滑查看地图"
    }

    /**
     * A time of -1 updates only the enabled state and keeps the current text. For example,
     * isConfig true, enable true and time 15 give "接受\n15", and enable false gives just "15".
     */
    override fun updateGrabButton(time: Int, enable: Boolean, isConfig: Boolean) {
        findViewById<RTextView>(R.id.grabBtn).isEnabled = enable
        if (time != -1){
            val flag = if (isConfig) "接受" else "抢单"
            findViewById<RTextView>(R.id.grabBtn).text =
                "${if(enable) "$flag\n$time" else "$time"}"
        }

    }

    @SuppressLint("SetTextI18n")
    @Throws(AMapException::class)
    override fun showOrderInfo(order: OrderEntity?) {
        this.order = order
        mPresenter.initDistanceQuery(order)
        // When both the source and the position name are present they are joined with "-";
        // otherwise the one that is present is shown. When neither is present, the view is hidden
        // by the visibility line below.
        if (!TextUtils.isEmpty(order?.getComeFrom()) && !TextUtils.isEmpty(order?.positionName)){
            findViewById<TextView>(R.id.tv_comefrom).text = "${order?.getComeFrom()}-${order?.positionName}"
        }else if (!TextUtils.isEmpty(order?.getComeFrom())){
            findViewById<TextView>(R.id.tv_comefrom).text = "${order?.getComeFrom()}"
        }else {
            findViewById<TextView>(R.id.tv_comefrom).text = "${order?.positionName}"
        }

        findViewById<TextView>(R.id.tv_comefrom).visibility =
            if (TextUtils.isEmpty(order?.getComeFrom()) && TextUtils.isEmpty(order?.positionName)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.originNameView).text = order?.originAddress
        findViewById<TextView>(R.id.originRouteView).text = order?.originAddressDetail
        findViewById<TextView>(R.id.destNameView).text = order?.destAddress
        findViewById<TextView>(R.id.destRouteView).text = order?.destAddressDetail

        if (order?.flightId.isNullOrEmpty()){
            findViewById<ShapeTextView>(R.id.tv_flight_number).visibility=View.GONE
        }else{
            findViewById<ShapeTextView>(R.id.tv_flight_number).visibility=View.VISIBLE
            findViewById<ShapeTextView>(R.id.tv_flight_number).text="航班号：${order?.flightId}"
        }
        val departTime = DateUtilC.getDate(order?.departTime)
        // typeTime 1 gives the real-time label; any other value gives the reservation label plus
        // the depart time, and typeEnt 2 adds the enterprise tag. The text is kept in a field so
        // onDistanceUpdate can reuse it as a prefix.
        statusText = StringBuilder().apply {
            append(if(order?.typeTime == 1)
                "实时"
            else
                "预约 ${DateUtilC.getTime(departTime)}")
            append(if(order?.typeEnt == 2)"(企业)" else " ")
            append("| ")
        }.toString()
        // Until a distance arrives, the line shows the status with the "距离未知" placeholder.
        findViewById<RTextView>(R.id.distanceView).text = statusText+"距离未知"
        // Posts event code 2000 carrying the order to any LiveEventBus observers of EventMessage.
        LiveEventBus.get(EventMessage::class.java)
            .post(EventMessage(2000, order))

    }

    override fun initParams() {
        orderId = intent.getStringExtra("order_id").toString()
        isDistribute = intent.getBooleanExtra("isDistribute", false)
        isRedistribute = intent.getBooleanExtra("isRedistribute", false)
        loops = intent.getIntExtra("loops", 0)
        loopCnt = intent.getIntExtra("loopCnt", 0)

        mPresenter.startCountdown()
    }

    override fun initView() {
        setContentView(R.layout.activity_order_popup)
        DaggerOrderPopComponent.builder()
            .appComponent(APP.appComponent)
            .orderPopModule(OrderPopModule(this))
            .build().inject(this)

        setStatusBarStyle(false)
        // The top and bottom padding keep the close button and the bottom view clear of the system
        // bars.
        findViewById<ImageView>(R.id.img_close).addStatusBarTopPadding()
        findViewById<View>(R.id.view_bottom).addNavigationBarBottomPadding()
    }

    override fun initData() {
        // order is whatever showOrderInfo has stored by this point, and null if it has not run
        // yet.
        naviFragment = AmapNaviRoutePlanFragment.newInstance(order)
        addFragment(naviFragment!!, R.id.layout_map)
        bindListeners()
        findViewById<SlidingUpPanelLayout>(R.id.slidingLayout).addPanelSlideListener(this)
        findViewById<SlidingUpPanelLayout>(R.id.slidingLayout).panelState = SlidingUpPanelLayout.PanelState.EXPANDED

        // The grab parameters are set before the status refresh and the event observing that
        // follow.
        mPresenter.setGrabParams(isDistribute, isRedistribute, loops, loopCnt, orderId)
        mPresenter.refreshOrderStatus()
        mPresenter.observeEvents(this)
    }

    private var statusText=""
    private var distanceText=""
    override fun onDistanceUpdate(result: Float?) {
        // The distance is rounded to the nearest whole number before formatting, so 1234.6 becomes
        // 1235.
        distanceText="距您"+TrackingManager.formatDistance(result?.roundToInt()!!)
        findViewById<RTextView>(R.id.distanceView).text =
            "${statusText}${distanceText}"
        // The report uses the same formatted distance text that is shown on screen.
        mPresenter.reportNewOrder(order, distanceText)
    }

    override fun onGrabFailed() {
        // The spoken message depends on isDistribute, but the toast text is the same for both
        // cases.
        logDebug(
            if (isDistribute) "接受派单失败" else "抢单失败"
        )
        toast("抢单失败")

    }



    private fun bindListeners() {
        findViewById<RTextView>(R.id.grabBtn)
            .setOnClickListener { if(!isDoubleClick) mPresenter.grab() }
        findViewById<ImageView>(R.id.img_close)
            .setOnClickListener {mPresenter.requestGrab(5) }
    }

    override fun onGrabResult(order: OrderEntity?) {
        // A grab counts as successful only when mainStatus is 20 and the assigned driver is the
        // current user. A null order also fails this check and exits the page.
        if (order?.mainStatus != 20
            || order?.driver?.uuid != DriverSessionStore.userId) {
            exitPage()
            return
        }

        Logger.logWithTag(
            AppConfig.allTagList[4],
            "grabOrderSuccess: 进入抢单成功了==：：：：：：：${order!!.subStatus}"
        )
        // The spoken text depends on isDistribute and on whether typeTime is 2.
        TtsManager.speak(
            (if (isDistribute) "接受派单成功" else "抢单成功") + "，"+
                    if (order!!.typeTime == 2) "请准时接驾" else "现在前往${order.originAddress}去接乘客"
        )
        // The button is disabled here so no further grab can be sent while the next screen opens.
        findViewById<RTextView>(R.id.grabBtn).isEnabled = false
        stopNavi()
        // subStatus 20100 opens the wait-to-start screen and 20200 opens the ongoing screen,
        // finishing this one. Any other value leaves the popup open with the button disabled.
        when (order.subStatus) {
            20100->{
                OrderWaitBeginActivity.start(this, orderId);finish()
            }

            20200->{
                OrderOnGoingActivity.start(this, orderId);finish()
            }
        }
    }


    override fun exitPage() {
        // Grabbing is stopped first, then the map is released, and only then does the page finish.
        mPresenter.stopGrab()
        stopNavi()
        finish()
    }

    private fun stopNavi() {
        // 释放导航资源
        if (ActivityStack.topActivity is OrderPopActivity) {
            naviFragment?.onDestroyAmap()
        }
    }

    /**
     * super is not called, so the back key is ignored entirely.
     */
    override fun onBackPressed() {
        // 禁用back事件
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logWithTag(
            AppConfig.allTagList[3],
            "onDestroy: 上一个页面的destroy"
        )
    }
}
