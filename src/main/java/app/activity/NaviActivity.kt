/*
 * Serves as the base screen for AMap navigation. onCreate gets the AMapNavi instance and registers
 * this activity as its navigation and parallel-road listener. The resume, pause and destroy
 * callbacks are forwarded to naviView, and onDestroy unregisters the listeners. Every SDK callback
 * is an empty override, so a subclass overrides only the events it handles. Nothing here creates
 * naviView or fills the route fields: subclasses assign them, and each naviView call is skipped
 * while it is null.
 */
package app.activity

import android.os.Bundle
import com.amap.api.maps.AMapException
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.ParallelRoadListener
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

open class NaviActivity : BaseActivity(), AMapNaviViewListener, AMapNaviListener,
    ParallelRoadListener {
    //导航视图
    var naviView: AMapNaviView? = null

    //导航对象
    var navi: AMapNavi? = null
        /**
         * Only this class assigns navi, so subclasses can read it but not replace it, and it stays
         * null if getInstance throws.
         */
        private set

    //起点终点
    var startLatLng: NaviLatLng? = null
    var endLatLng: NaviLatLng? = null
    /**
     * The lists are val, so callers clear and refill them instead of swapping the references.
     */
    val wayPoints: MutableList<NaviLatLng> = ArrayList()

    //路线经纬度点
    val routeLatLngs: MutableList<NaviLatLng> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取导航对象
        try {
            // If getInstance throws AMapException, navi stays null and every later navi?. call is
            // skipped, including listener removal in onDestroy.
            navi = AMapNavi.getInstance(applicationContext)
            //添加导航监听
            navi?.addAMapNaviListener(this)
            //添加平行道路监听
            navi?.addParallelRoadListener(this)
        } catch (e: AMapException) {
            // The failure is only printed, and the activity continues without a navigation object.
            e.printStackTrace()
        }
    }

    /**
     * Left empty here, and subclasses can override it.
     */
    override fun initData() {

    }

    override fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()

        //导航结束，销毁导航相关的资源对象
        naviView?.onDestroy()
        //移除导航监听器
        navi?.removeAMapNaviListener(this)
        //移除平行道路监听器
        navi?.removeParallelRoadListener(this)
        //设置导航view监听移除
        naviView?.setAMapNaviViewListener(null)
        //关闭内置语音播报
        navi?.setUseInnerVoice(false, false)
    }

    override fun onResume() {
        super.onResume()

        //当前页面展示导航view， 让导航View也进入页面展示周期
        naviView?.onResume()
    }

    override fun onPause() {
        super.onPause()

        //当前页面暂停展示导航view， 让导航View也进入页面暂停展示周期
        naviView?.onPause()
    }

    override fun onNaviSetting() {
    }

    override fun onNaviCancel() {
    }

    override fun onNaviTurnClick() {
    }

    override fun onNextRoadClick() {
    }

    override fun onScanViewButtonClick() {
    }

    override fun onLockMap(p0: Boolean) {
    }

    override fun onNaviViewLoaded() {
    }

    override fun onLocationChange(naviLocation: AMapNaviLocation?) {
    }

    override fun onMapTypeChanged(p0: Int) {
    }

    override fun onNaviViewShowMode(p0: Int) {
    }

    override fun onInitNaviFailure() {
    }

    /**
     * Two overloads exist, and both are empty.
     */
    override fun onGetNavigationText(p0: String?) {
    }

    override fun onGetNavigationText(p0: Int, p1: String?) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onArriveDestination() {
    }

    /**
     * This failure overload takes an int, and the AMapCalcRouteResult overload further down is
     * empty too.
     */
    override fun onCalculateRouteFailure(p0: Int) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onGpsOpenStatus(p0: Boolean) {
    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {
    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {
    }

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun updateIntervalCameraInfo(
        p0: AMapNaviCameraInfo?,
        p1: AMapNaviCameraInfo?,
        p2: Int,
    ) {
    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {
    }

    override fun showCross(p0: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(p0: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {
    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {
    }

    override fun hideLaneInfo() {
    }

    /**
     * Both success overloads are empty, so a subclass that reacts to a computed route must
     * override the one the SDK invokes.
     */
    override fun onCalculateRouteSuccess(p0: IntArray?) {
    }

    override fun onCalculateRouteSuccess(p0: AMapCalcRouteResult?) {
    }

    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {
    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {
    }

    override fun onGpsSignalWeak(p0: Boolean) {
    }

    override fun onInitNaviSuccess() {
    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {
    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {
    }

    override fun onNaviMapMode(p0: Int) {
    }

    /**
     * This is the only callback here that returns a value, and it gives false.
     */
    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onStartNavi(p0: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onPlayRing(p0: Int) {
    }

    /**
     * These overloads come from the ParallelRoadListener registered in onCreate, and both are
     * empty.
     */
    override fun notifyParallelRoad(p0: Int) {
    }

    override fun notifyParallelRoad(p0: AMapNaviParallelRoadStatus?) {
    }
}
