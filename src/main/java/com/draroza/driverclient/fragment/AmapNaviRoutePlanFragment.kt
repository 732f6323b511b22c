/*
 * Shows a route overview for one order: once the AMap navigation engine reports it is ready and
 * the order is known, it calculates one driving route from the order's origin to its destination
 * and the map view displays it. The order comes either from the fragment arguments, read in
 * onCreate, or later from a LiveEventBus EventMessage with code 2000. Two flags settle who starts
 * the calculation: whichever of onInitNaviSuccess and the event arrives second calls
 * startCalcRouter, so a route is never calculated before navigation is initialised.
 */
package com.draroza.driverclient.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.DebugConfig as AppConfig
import app.common.EventMessage
import com.draroza.driverclient.R
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.Logger

/**
 * 显示导航路线图的Fragment
 */
class AmapNaviRoutePlanFragment : BaseNaviFragment() {
    private var orderEntity: OrderEntity? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // view!! throws if this runs before the view exists, and the null-safe calls below do
        // nothing until mAMapNaviView is found here.
        mAMapNaviView = view!!.findViewById(R.id.amap_navi_view)
        //透传地图加载信息页面生命周期
        mAMapNaviView?.onCreate(savedInstanceState)
        //设置导航界面监听
        mAMapNaviView?.setAMapNaviViewListener(this)
        // The options object is edited here and then written back through viewOptions at the end
        // of the method.
        val options = mAMapNaviView?.viewOptions
        options?.setStartPointBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_icon_start))
        options?.setEndPointBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_icon_end))
        //隐藏导航界面布局
        options?.isLayoutVisible = false
        //自动展示路线全览图
        options?.isAutoDisplayOverview = true
        //隐藏引导车标
        mAMapNaviView?.setCarOverlayVisible(false)
        mAMapNaviView?.viewOptions = options
    }

    override fun initEventLitsener() {
        // observe(this) ties the observer to this fragment's lifecycle.
        LiveEventBus.get(EventMessage::class.java).observe(this) {
            when (it.code) {
                2000 -> {//收到订单数据后算路
                    // The cast throws ClassCastException if a code 2000 event carries anything
                    // other than an OrderEntity, and a newer order replaces one read from the
                    // arguments.
                    orderEntity = it.data as OrderEntity
                    // If navigation is already initialised, the route is calculated at once;
                    // otherwise the flag makes onInitNaviSuccess do it later.
                    if (isInitNaviSuccess) {
                        Logger.logWithTag(
                            AppConfig.allTagList[3],
                            "onInitNaviSuccess: 进来了拿到数据的算路：：："
                        )
                        startCalcRouter()
                    } else {
                        isStartCalcRoute = true
                    }
                }
            }
        }
    }

    /**
     * Set when an order is known before navigation initialisation finishes, and read only in
     * onInitNaviSuccess.
     */
    private var isStartCalcRoute = false

    /**
     * Set by onInitNaviSuccess, so an order that arrives later through the event bus starts the
     * calculation immediately.
     */
    private var isInitNaviSuccess = false

    override fun onCalculateRouteSuccess(calcRouteResult: AMapCalcRouteResult?) {
        super.onCalculateRouteSuccess(calcRouteResult)
        Logger.logWithTag(AppConfig.allTagList[3], "onCalculateRouteSuccess: 算路成功====")
    }

    private fun startCalcRouter() {
        // Strategy 0 is kept if strategyConvert throws, which includes the case where mAMapNavi is
        // still null and !! fails.
        var strategy = 0
        try {
            //算路策略，获取失败时传0
            strategy = mAMapNavi!!.strategyConvert(true, false, false, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //校验起点坐标
        orderEntity?.originLat!!.toDouble()
        orderEntity?.originLng!!.toDouble()
        //传入的是经纬度
        startLatlng = NaviLatLng(
            orderEntity?.originLat!!.toDouble(),
            orderEntity?.originLng!!.toDouble()
        )
        endLatlng = NaviLatLng(
            orderEntity?.destLat!!.toDouble(),
            orderEntity?.destLng!!.toDouble()
        )
        // Clearing first means each calculation uses exactly one start and one end point; without
        // it, points from earlier orders would pile up.
        startList.clear()
        endList.clear()
        startList.add(startLatlng!!)
        endList.add(endLatlng!!)
        // No waypoints are passed, and the result comes back through onCalculateRouteSuccess or an
        // onCalculateRouteFailure overload.
        mAMapNavi?.calculateDriveRoute(startList, endList, null, strategy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing order leaves isStartCalcRoute false, so the calculation waits for the
            // event bus; create stores a null order as a null Parcelable, which has the same
            // effect.
            orderEntity = it.getParcelable("order_entity")
            if (orderEntity != null) {
                isStartCalcRoute = true
            }
        }
    }

    /**
     * 初始化导航成功
     */
    override fun onInitNaviSuccess() {
        super.onInitNaviSuccess()
        isInitNaviSuccess = true
        // For example, an order passed in the arguments set the flag in onCreate, so the route is
        // calculated here; if no order is known yet, the flag is false and the event observer
        // starts the calculation later.
        if (isStartCalcRoute) {
            Logger.logWithTag(
                AppConfig.allTagList[3],
                "onInitNaviSuccess: 进来了初始化的算路：：："
            )
            startCalcRouter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_amap_navi_route_plan, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(orderEntity: OrderEntity?) = create(orderEntity)

        fun create(orderEntity: OrderEntity?) = AmapNaviRoutePlanFragment().apply {
            arguments = Bundle().apply {
                putParcelable("order_entity", orderEntity)
            }
        }
    }
}
