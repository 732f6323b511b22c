/*
 * Runs an emulated turn-by-turn navigation for one order, choosing its start and end from the
 * order's sub-status. The order arrives as the "order_entity" parcelable extra in initParams, and
 * handleSavedState wires up and styles the navigation view. Once the navigator reports it is
 * initialised, planRoute fills the start and end lists and requests a driving route. When the
 * route is computed, onCalculateRouteSuccess switches to pickup mode and starts emulated guidance,
 * so route planning always comes before guidance. The navigator, the view and the point lists are
 * inherited state shared with NaviActivity.
 */
package com.draroza.driverclient.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import app.activity.NaviActivity
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.draroza.driverclient.R
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.BitmapUtils
import com.draroza.library.utils.Logger
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import ids.ViewIds

class AmapNaviDetailActivity : NaviActivity() {

    companion object

    /**
     * Fallback route strategy that planRoute uses only when strategyConvert throws.
     */
    var strategy = 0
    var orderEntity: OrderEntity? = null

    override fun initParams() {
        orderEntity = intent.getParcelableExtra("order_entity")
    }

    override fun initView() {
        setContentView(R.layout.activity_amap_navi_detail)
        setStatusBarStyle(false)
    }

    override fun onInitNaviSuccess() {
        super.onInitNaviSuccess()
        Logger.logWithTag(AppConfig.allTagList[3], "onInitNaviSuccess: 初始化导航成功了：：：：：：")
        Logger.logWithTag(AppConfig.allTagList[3], "onInitNaviSuccess: 进来了初始化的算路：：：")

        // 根据订单子状态规划路线
        planRoute(orderEntity)
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult)
        navi?.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP)
        navi?.setMultipleRouteNaviMode(true)
        // Sets the simulated travel speed, then starts emulated guidance on the route that was
        // just computed.
        navi?.setEmulatorNaviSpeed(85)
        navi?.startNavi(NaviType.EMULATOR)

    }


    override fun onNaviInfoUpdate(naviinfo: NaviInfo?) {
        Logger.logWithTag(AppConfig.allTagList[5], "onNaviInfoUpdate::::::22222222222::::::: 当前收到的导航信息是====距离::${naviinfo?.pathRetainDistance}：：时间：：${naviinfo?.pathRetainTime}")
    }

    /**
     * Location updates are ignored on this screen, because the route is fixed when planning
     * starts.
     */
    override fun onLocationChange(location: AMapNaviLocation?) {
    }


    private fun planRoute(orderEntity: OrderEntity?){
        if (orderEntity == null){
            return
        }

        // Stops any running guidance and clears both endpoints before choosing new ones. An
        // unrecognised sub-status still stops navigation, but returns without planning a route.
        // Cases 20200 and 20300 need DriverSessionStore.location to be set, and cases 20200 and
        // 20400 need the order's coordinates; otherwise !! throws a NullPointerException.
        navi?.stopNavi()
        startLatLng = null
        endLatLng = null
        when (orderEntity.subStatus) {
            // 我的位置到始发点
            20200 -> {
                startLatLng = NaviLatLng(
                    DriverSessionStore.location?.latitude!!,
                    DriverSessionStore.location?.longitude!!
                )
                endLatLng = NaviLatLng(
                    orderEntity?.originLat!!.toDouble(),
                    orderEntity?.originLng!!.toDouble()
                )
            }
            // 起终点均为我的位置
            20300 -> {
                startLatLng = NaviLatLng(
                    DriverSessionStore.location?.latitude!!,
                    DriverSessionStore.location?.longitude!!
                )
                endLatLng = NaviLatLng(
                    DriverSessionStore.location?.latitude!!,
                    DriverSessionStore.location?.longitude!!
                )
            }
            // 始发点到终点
            20400 -> {
                startLatLng = NaviLatLng(
                    orderEntity?.originLat!!.toDouble(),
                    orderEntity?.originLng!!.toDouble()
                )

                endLatLng = NaviLatLng(
                    orderEntity?.destLat!!.toDouble(),
                    orderEntity?.destLng!!.toDouble()
                )
            }
            else -> return
        }

        // Starts from the field value so that a failing strategyConvert still leaves a usable
        // strategy. The call enables only its first option.
        var strategy = this.strategy
        try {
            strategy = navi!!.strategyConvert(true,false,false,false,false);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        // The start goes into wayPoints and the end into routeLatLngs, which calculateDriveRoute
        // takes as its from and to lists. The null argument means there are no intermediate
        // points.
        wayPoints?.clear()
        routeLatLngs?.clear()
        wayPoints.add(startLatLng!!)
        routeLatLngs.add(endLatLng!!)

        navi?.calculateDriveRoute(wayPoints, routeLatLngs, null, strategy)


    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        naviView = findViewById(ViewIds.amapNaviView)
        naviView?.onCreate(savedInstanceState)
        naviView?.setAMapNaviViewListener(this)
        // Sets the car icon and the start and end markers, turns on automatic zoom, car lock and
        // greying of the route already driven, and turns off the compass. The map relocks 6000 ms
        // after the driver moves it. The edited options are set back on the view at the end.
        var options = naviView?.viewOptions
        val carPic = BitmapFactory.decodeResource( resources, R.drawable.icon_car )
        options?.carBitmap = carPic
        options?.fourCornersBitmap = BitmapUtils.applyAlpha(
            BitmapFactory.decodeResource( resources, R.drawable.icon_car), 0
        )
        options?.setStartPointBitmap(BitmapFactory.decodeResource( resources, R.drawable.map_icon_start))
        options?.setEndPointBitmap(BitmapFactory.decodeResource( resources, R.drawable.map_icon_end))

        options?.isAutoChangeZoom = true
        options?.isAutoLockCar = true
        options?.isAfterRouteAutoGray = true
        options?.isCompassEnabled = false
        options?.setLockMapDelayed(6000)
        naviView?.setShowMode(1)

        naviView?.viewOptions = options

    }



}
