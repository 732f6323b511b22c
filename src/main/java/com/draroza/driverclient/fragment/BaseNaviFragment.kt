/*
 * Base fragment that owns the AMap navigation engine and its map view for its subclasses.
 * onViewCreated gets the shared AMapNavi instance, sets it up for pickup guidance with multiple
 * routes, service-area details and traffic updates, and registers this fragment as the navigation
 * and parallel-road listener, so every engine callback lands in the overrides below. Subclasses
 * assign mAMapNaviView, fill startLatlng/endLatlng and the point lists, and override the callbacks
 * they need; here most callbacks are empty and a few only log under tag index 4. onResume and
 * onPause forward to the map view, while teardown happens only in onDestroyAmap, which none of the
 * lifecycle overrides here call.
 */
package com.draroza.driverclient.fragment

import android.os.Bundle
import android.view.View
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.ParallelRoadListener
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.AMapException
import com.draroza.library.base.BaseFragment
import com.draroza.library.utils.GsonUtils
import com.draroza.library.utils.Logger
import app.common.DebugConfig as AppConfig

open class BaseNaviFragment : BaseFragment(), AMapNaviViewListener, AMapNaviListener,
    ParallelRoadListener {
    //导航实例
    var mAMapNavi: AMapNavi? = null
    /**
     * This class never assigns it; subclasses find it in their layout, and until then every
     * forwarded lifecycle call is skipped by ?.
     */
    var mAMapNaviView: AMapNaviView? = null

    /**
     * 起点经纬度
     */
    var startLatlng: NaviLatLng? = null

    /**
     * 终点经纬度
     */
    var endLatlng: NaviLatLng? = null

    /**
     * 算路起点集合
     */
    var startList: MutableList<NaviLatLng> = ArrayList()

    /**
     * 算路终点集合
     */
    var endList: MutableList<NaviLatLng> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so mAMapNavi is available from here on; whether
        // initialisation worked is reported through onInitNaviSuccess or onInitNaviFailure.
        try {
            //获取导航实例
            mAMapNavi = AMapNavi.getInstance(activity?.applicationContext)
            //设置播报模式
            mAMapNavi?.setBroadcastMode(2)
            mAMapNavi?.setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType.PICKUP)//设置接驾导航
            mAMapNavi?.setMultipleRouteNaviMode(true)
            mAMapNavi?.setServiceAreaDetailsEnable(true)
            mAMapNavi?.setTrafficInfoUpdateEnabled(true)
            // Registering this fragment sends all engine callbacks to the overrides below, where
            // subclasses hook in.
            mAMapNavi?.addAMapNaviListener(this)

            //开启平行道路监听
            mAMapNavi?.addParallelRoadListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }


    //监听------------------------------------------------------------
    override fun onInitNaviSuccess() {
        Logger.logWithTag(AppConfig.allTagList[4], "onInitNaviSuccess")
    }

    override fun onInitNaviFailure() {
        Logger.logWithTag(AppConfig.allTagList[4], "onInitNaviFailure")
    }

    /**
     * Voice broadcast text is ignored in both overloads.
     */
    override fun onGetNavigationText(text: String?) {
    }

    override fun onGetNavigationText(type: Int, text: String?) {
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
        Logger.logWithTag(AppConfig.allTagList[4], "onGpsOpenStatus===" + enabled)
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {

    }

    override fun onStartNavi(type: Int) {
        Logger.logWithTag(AppConfig.allTagList[4], "onStartNavi===" + type)

    }

    override fun onArriveDestination() {

    }

    /**
     * Empty here, so route results are handled only in subclasses that override it.
     */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {

    }

    override fun onCalculateRouteFailure(codeV: Int) {
        Logger.logWithTag(AppConfig.allTagList[4], "onCalculateRouteFailure==" + codeV)
    }

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        // The whole result is serialised to JSON, so its error details appear in the log line.
        Logger.logWithTag(AppConfig.allTagList[4], "onCalculateRouteFailure==" + GsonUtils.toJson(result))

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onArrivedWayPoint(wayPointIndex: Int) {

    }

    override fun onGpsSignalWeak(isWeak: Boolean) {

    }

    override fun onTrafficStatusUpdate() {
        Logger.logWithTag(AppConfig.allTagList[4], "onTrafficStatusUpdate")
    }

    override fun onLocationChange(location: AMapNaviLocation?) {

    }

    override fun onNaviSetting() {

    }

    override fun onNaviCancel() {

    }

    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviMapMode(mode: Int) {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNaviViewLoaded() {

    }

    override fun onNaviViewShowMode(showMode: Int) {

    }

    override fun onNextRoadClick() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onLockMap(isLock: Boolean) {

    }

    override fun hideCross() {
    }

    override fun hideLaneInfo() {
    }

    override fun hideModeCross() {
    }

    /**
     * Parallel-road notifications arrive because of addParallelRoadListener, but both overloads
     * ignore them.
     */
    override fun notifyParallelRoad(parallelRoadType: Int) {
    }

    override fun notifyParallelRoad(status: AMapNaviParallelRoadStatus?) {
    }

    override fun onServiceAreaUpdate(areaInfos: Array<out AMapServiceAreaInfo>?) {
    }

    override fun showCross(cross: AMapNaviCross?) {
    }

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {
    }

    override fun showLaneInfo(
        laneInfoArray: Array<out AMapLaneInfo>?,
        laneBackgroundInfo: ByteArray?,
        laneRecommendedInfo: ByteArray?
    ) {
    }

    override fun showModeCross(modelCross: AMapModelCross?) {
    }

    override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) {
    }

    override fun updateAimlessModeStatistics(info: AimLessModeStat?) {
    }

    override fun updateCameraInfo(cameraInfos: Array<out AMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(
        lastInfo: AMapNaviCameraInfo?,
        nextInfo: AMapNaviCameraInfo?, distance: Int
    ) {
    }

    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun onPlayRing(type: Int) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onMapTypeChanged(mapType: Int) {
    }

    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
    }

    override fun onNaviRouteNotify(notifyData: AMapNaviRouteNotifyData?) {
    }
    //监听------------------------------------------------------------

    fun onDestroyAmap() {
        Logger.logWithTag(
            AppConfig.allTagList[4],
            "onDestroy: :::::走了ondestoy方法销毁导航:::::::" + (activity?.localClassName)
        )
        // The view is destroyed first, then guidance is stopped on the held instance, and last
        // AMapNavi.destroy() releases the shared engine.
        mAMapNaviView?.onDestroy()
        mAMapNavi?.stopNavi()
        // After this, a new engine has to be fetched with getInstance, which onViewCreated does
        // when the view is created again.
        AMapNavi.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the map view follows the fragment's resume and pause; skipped while
        // mAMapNaviView is null.
        mAMapNaviView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mAMapNaviView?.onPause()
    }

    /**
     * Empty versions of the BaseFragment hooks; subclasses provide their own data setup.
     */
    override fun lazyLoad() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        // Only calls super: neither the map view nor the engine is released when the view is
        // destroyed, which needs onDestroyAmap.
        super.onDestroyView()
    }
}
