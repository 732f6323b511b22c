/*
 * Hosts an AMap navigation view for one driver order. The order comes from the fragment arguments
 * or from an event-bus message. Start and end points are chosen from the order's subStatus, the
 * GPS flag and the driver's stored location, and the navigator is asked for a drive route. Route
 * calculation waits until the navigator reports initialisation, and an order that arrives earlier
 * is kept until then. A "navi_full" event and the back button show or hide the built-in layout and
 * switch built-in voice, while each navigation update writes remaining distance and time to
 * DriverSessionStore.
 */
package com.draroza.driverclient.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import app.common.EventMessage
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.driverclient.R
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.BitmapUtils
import com.draroza.library.utils.Logger
import com.draroza.library.utils.TtsManager
import res.ViewIds

class AmapNaviFragment : BaseNaviFragment() {
    /**
     * Read from the view in initData, edited there, and set back on the view each time full-screen
     * mode is entered or left.
     */
    private var options: AMapNaviViewOptions? = null

    /**
     * 退出全屏导航时是否使用内置语音，默认false。手动设置后以设置的为准
     */
    private var useInnerVoiceInFULL_EXIT = false

    /**默认是不上报*/
    private var isReportNavi = false

    /**
     * Set from the "order_entity" argument in onCreate and replaced by each 2001 event;
     * onInitNaviSuccess routes whatever is stored here.
     */
    private var orderEntity : OrderEntity? = null

    /**
     * Becomes true in onInitNaviSuccess; until then an arriving order is only stored, not routed.
     */
    private var isInitNaviSuccess = false

    /**
     * Set when an order event arrives before initialisation, so onInitNaviSuccess knows to
     * calculate then; nothing in this class clears it.
     */
    private var isStartCalcRoute = false

    /**
     * Used as the route strategy only when strategyConvert throws.
     */
    private var naviStrategy = 0

    /**
     * Stops any running navigation, clears both endpoints, then sets them from the order's
     * subStatus. Only 20200, 20300 and 20400 set them. Any other status leaves startLatlng and
     * endLatlng null, and no route is calculated.
     */
    private fun startCalcRoute(orderEntity: OrderEntity?) {
        // Guidance is stopped even when the status sets no endpoints and the method returns early
        // below.
        mAMapNavi?.apply {
            stopNavi()
        }
        startLatlng = null
        endLatlng = null
        when (orderEntity?.subStatus) {
            20200 -> {
                // Each !! throws if the stored location or the order's origin coordinates are
                // null.
                val lng = DriverSessionStore.location

                //设置起点为司机当前所在这个点
                startLatlng = NaviLatLng(lng!!.latitude, lng.longitude)

                val endLat = orderEntity!!.originLat!!.toDouble()
                val endLng = orderEntity.originLng!!.toDouble()

                //设置终点为预约上车点（用户下单上车点）
                endLatlng = NaviLatLng(endLat, endLng)
            }

            20300 ->{
                //起点终点相同
                val startLat: Double
                val startLng: Double
                // With GPS enabled both points are the order's origin, otherwise both are the
                // stored location; for example, gpsEnabled true gives start = end = (originLat,
                // originLng), and onCalculateRouteSuccess then skips startNavi for 20300.
                if (DriverSessionStore.gpsEnabled) {
                    startLat = orderEntity!!.originLat!!.toDouble()
                    startLng = orderEntity.originLng!!.toDouble()
                } else {
                    val lng = DriverSessionStore.location
                    startLat = lng!!.latitude
                    startLng = lng.longitude
                }
                startLatlng = NaviLatLng(startLat, startLng)
                endLatlng = NaviLatLng(startLat, startLng)
            }

            20400 ->{
                val startLat : Double
                val startLng : Double

                // The start follows the same GPS rule as 20300, and the end is the order's
                // destination.
                if (DriverSessionStore.gpsEnabled) {
                    startLat = orderEntity!!.originLat!!.toDouble()
                    startLng = orderEntity.originLng!!.toDouble()
                }else {
                    val lng = DriverSessionStore.location
                    startLat = lng!!.latitude
                    startLng = lng.longitude
                }

                //设置起点
                startLatlng = NaviLatLng(startLat, startLng)
                //设置终点
                endLatlng =
                    NaviLatLng(
                        orderEntity!!.destLat!!.toDouble(),
                        orderEntity.destLng!!.toDouble()
                    )

            }
        }

        if (startLatlng == null || endLatlng == null) return

        var strategyNum = naviStrategy
        // strategyConvert gets only its first flag true; a null mAMapNavi makes !! throw, and the
        // catch keeps naviStrategy.
        try {
            strategyNum = mAMapNavi!!.strategyConvert(
                true,
                false,
                false,
                false,
                false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing both lists means each calculation has exactly one start point and one end
        // point.
        startList.clear()
        endList.clear()

        startList.add(startLatlng!!)
        endList.add(endLatlng!!)

        // No waypoints are passed; the result arrives in onCalculateRouteSuccess.
        mAMapNavi?.calculateDriveRoute(startList, endList, null, strategyNum)

    }

    private fun initSubscribe() {
        LiveEventBus.get(EventMessage::class.java).observe(this) {
            // Only code 2001 is handled; its data is cast to OrderEntity, so any other payload
            // type throws ClassCastException.
            if (it.code == 2001){
                val order = it.data as OrderEntity
                Logger.logWithTag(AppConfig.allTagList[3],"initSubscribe: 当前收到的订单信息是：：："+order.destAddress)
                this.orderEntity = order

                // Before initialisation the order is stored and the flag defers routing to
                // onInitNaviSuccess.
                if (isInitNaviSuccess) {
                    Logger.logWithTag(AppConfig.allTagList[3],"onInitNaviSuccess: 进来了拿到数据的算路：：：")
                    startCalcRoute(order)
                } else{
                    isStartCalcRoute = true
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // view!! throws if the view does not exist yet; the inflated layout must contain
        // ViewIds.naviView.
        mAMapNaviView = view!!.findViewById<AMapNaviView>(ViewIds.naviView)

        mAMapNaviView?.onCreate(savedInstanceState)
        //将组件的监听设置为Fragment
        mAMapNaviView?.setAMapNaviViewListener(this)

        options = mAMapNaviView?.getViewOptions()

        //设置车的图标
        options?.setCarBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_car))

        //需要将 BitmapFactory.decodeResource([Context], [资源id]) 生成的图片设置为透明
        val transparentBitmap: Bitmap = BitmapUtils.applyAlpha(
            BitmapFactory.decodeResource(requireContext().resources, R.drawable.icon_car),
            0
        )
        //设置车追尾的图标
        options?.setFourCornersBitmap(transparentBitmap)

        //设置起点图标
        options?.setStartPointBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_icon_start))

        //设置终点图标
        options?.setEndPointBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_icon_end))


        //设置自动锁车
        options?.setAutoLockCar(true)

        options?.setAfterRouteAutoGray(true)

        //不显示导航界面布局
        options?.setLayoutVisible(false)

        //设置指南针是否显示
        options?.setCompassEnabled(false)
        //设置车道信息是否显示
        options?.setLaneInfoShow(true)

        //设置导航界面更多按钮是否显示
        options?.setSettingMenuEnabled(true)

        //显示实时交通图层
        options?.setTrafficLayerEnabled(true)

        //显示路况线
        options?.setTrafficLine(true)

        options?.setSecondActionVisible(true)
        options?.setZoom(18)

        val overlayOptions = RouteOverlayOptions()
        overlayOptions.lineWidth = 100f // 路径宽度
        options?.routeOverlayOptions = overlayOptions
        // 5 * 1000L gives a map-lock delay of 5000 ms.
        options?.lockMapDelayed = 5 * 1000L

        mAMapNaviView?.setShowMode(1)

        // The options take effect only once set back on the view; the full-screen toggles later
        // reuse this same object.
        mAMapNaviView?.setViewOptions(options)

        // Subscribing last means a 2001 event is handled only after the view and its options are
        // set up.
        initSubscribe()
    }


    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        super.onCalculateRouteSuccess(result)
        // For 20300 start and end are the same point, so a route is calculated but navigation is
        // not started.
        val cancel = orderEntity?.subStatus == 20300

        if (cancel) return

        // The emulator speed is set before startNavi is called.
        mAMapNavi?.setEmulatorNaviSpeed(100)
        mAMapNavi?.startNavi(1)
    }

    /**
     * 各种监听回调
     */
    override fun initEventLitsener() {
        // Entering full screen shows the built-in layout, reapplies the options and turns built-in
        // voice on; onNaviBackClick reverses each of these steps.
        LiveEventBus.get("navi_full", String::class.java).observe(this) {
            isReportNavi = true
            options?.setLayoutVisible(true)
            mAMapNaviView?.setViewOptions(options)
            mAMapNavi?.setUseInnerVoice(true, true)
        }

    }

    override fun onNaviInfoUpdate(info: NaviInfo?) {
        // Updates are dropped entirely while isBtnBuffering() returns true.
        if (isBtnBuffering()) {
            return
        }

        // A null info stores null in both fields; the empty "update_navi_info" post tells
        // listeners to read the new values.
        DriverSessionStore.dispatchMode = info?.pathRetainDistance//路线剩余距离
        DriverSessionStore.orderStatus = info?.pathRetainTime //路线剩余时间

        LiveEventBus.get<String>("update_navi_info").post("")
    }

    override fun onNaviBackClick(): Boolean {
        Logger.logWithTag(AppConfig.allTagList[3], "onNaviBackClick: 返回点击了：：：：")
        isReportNavi = false
        options?.setLayoutVisible(false)
        mAMapNaviView?.setViewOptions(options)
        // Voice goes back to the value given to settUseInnerVoiceInFULL_EXIT, which is false until
        // that is called.
        mAMapNavi?.setUseInnerVoice(useInnerVoiceInFULL_EXIT, useInnerVoiceInFULL_EXIT)
        LiveEventBus.get<String>("navi_full_exit").post("")
        return true
    }

    fun settUseInnerVoiceInFULL_EXIT(useInnerVoiceInFULL_EXIT: Boolean) {
        // The value is applied at once and also stored for the next back click.
        this.useInnerVoiceInFULL_EXIT = useInnerVoiceInFULL_EXIT
        mAMapNavi?.setUseInnerVoice(
            this.useInnerVoiceInFULL_EXIT,
            this.useInnerVoiceInFULL_EXIT
        )
    }

    override fun onLocationChange(location: AMapNaviLocation?) {
    }

    override fun onInitNaviSuccess() {
        super.onInitNaviSuccess()
        isInitNaviSuccess = true
        // An order from the arguments alone does not start a calculation here; a 2001 event must
        // have arrived first.
        if (isStartCalcRoute) {
            startCalcRoute(orderEntity)
        }
    }

    override fun onGetNavigationText(text: String?) {
        TtsManager.isSpeaking()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_amap_navi, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This key must match the one written in newInstance.
            orderEntity = it.getParcelable<OrderEntity>("order_entity")
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(orderEntity: OrderEntity?) : AmapNaviFragment = AmapNaviFragment().apply {
            val bundle = Bundle()
            // A null order is stored as null, so orderEntity stays null after onCreate.
            bundle.putParcelable("order_entity", orderEntity)
            arguments = bundle
        }
    }

}
