/*
 * Drives one track session as a process-wide singleton around a single track client. initTracker
 * creates the client, and setIds stores the start, car and order ids and then starts the track
 * service. A successful onStartTrackCallback calls stopTracking, which sets the track id and
 * starts gathering. reportLocation queries the driven distance; onDistanceCallback formats it,
 * records it in DriverSessionStore and posts it on the update_navi_distance event. release stops
 * everything and clears the shared state.
 */
package app.tracking

import app.common.DebugConfig as AppConfig
import kotlin.math.roundToInt
import app.common.DriverSessionStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.base.APP
import com.draroza.library.utils.Logger
import com.draroza.library.utils.NumberFormatter
import com.amap.api.track.TrackParam as d_2

object TrackingManager : TrackStatusListener, DistanceListener {
    /**
     * These ids are set only together, by setIds, and cleared together by clearIds.
     */
    private var carId: Long? = null
    private var orderId: Long? = null
    private var startId: Long? = null
    private var tracker: com.amap.api.track.AMapTrackClient? = null

    /**
     * Holds the last successfully formatted distance and starts empty; a failed query leaves it
     * unchanged.
     */
    private var distanceText: String = ""

    /**
     * A null response takes the failure branch, which only logs. On success the distance is
     * rounded to whole meters, and that number is stored in networkState.
     */
    override fun onDistanceCallback(distanceResult: com.amap.api.track.query.model.DistanceResponse?) {
        if (distanceResult?.isSuccess() == true) {
            Logger.logWithTag(AppConfig.allTagList[2], "onDistanceCallback: 查询距离：：：" + distanceResult.getDistance())
            DriverSessionStore.lastLocationTime = System.currentTimeMillis()
            distanceText = formatDistance(distanceResult.getDistance().roundToInt())
            DriverSessionStore.networkState = distanceResult.getDistance().roundToInt()
            LiveEventBus.get<String>("update_navi_distance").post(distanceText)
        } else {
            Logger.logWithTag(
                AppConfig.allTagList[2],
                "onDistanceCallback: 行驶里程查询失败：：：" + distanceResult?.getErrorMsg()
            )
        }
    }

    fun requestRoute() {
        // This requires setIds to have run; if tracker is null, because initTracker has not run or
        // release has, nothing is started.
        val route = d_2(orderId!!, startId!!)
        tracker?.startTrack(route, this)
    }

    fun formatDistance(distance: Int): String {
        // The test is strictly greater, so 1000 stays as 1000米, while 2500 is passed as 2.5 to
        // formatTwoDecimals with the 公里 suffix.
        return if (distance > 1000) {
            "${NumberFormatter.formatTwoDecimals(distance / 1000.0)}公里"
        } else {
            "${distance}米"
        }
    }

    fun initTracker() {
        tracker = com.amap.api.track.AMapTrackClient(APP.app.applicationContext)
        tracker!!.setInterval(1, 5)
    }

    fun reportLocation(location: Long) {
        val currentTime = System.currentTimeMillis()
        // The request needs all three ids, so it throws after clearIds; the answer arrives in
        // onDistanceCallback.
        val request = com.amap.api.track.query.model.DistanceRequest(orderId!!, startId!!, location, currentTime, carId!!)
        tracker?.queryDistance(request, this)
    }

    fun clearIds() {
        startId = null
        carId = null
        orderId = null
    }

    fun stopTracking() {
        // The car id becomes the track id, and the result of starting gathering arrives in
        // onStartGatherCallback.
        tracker?.setTrackId(carId!!)
        tracker?.startGather(this)
    }

    override fun onBindServiceCallback(tag: Int, msg: String?) {
    }

    override fun onStartGatherCallback(tag: Int, msg: String?) {
        // This callback only logs: 2010 is logged as success, 2009 as needing no restart, and any
        // other tag with its message as an error.
        when (tag) {
            2010 -> {
                Logger.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 采集成功::::::::"
                )
            }
            2009 -> {
                Logger.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 采集无需重新开启::::::::"
                )
            }
            else -> {
                Logger.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 采集位置采集错误" + msg + "::::::::"
                )
            }
        }
    }

    override fun onStartTrackCallback(tag: Int, msg: String?) {
        when (tag) {
            // Gathering starts only after the track service reports 2005 or 2006; 2007 and errors
            // are only logged.
            2005, 2006 -> {
                Logger.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 轨迹服务成功::::::::"
                )
                stopTracking()
            }
            2007 -> {
                Logger.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 轨迹服务无需开启::::::::"
                )
            }
            else -> {
                Logger.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 轨迹服务错误信息：：" + msg + "::::::::"
                )
            }
        }
    }

    override fun onStopTrackCallback(tag: Int, msg: String?) {

    }

    fun setIds(startId: Long?, carId: Long?, orderId: Long?) {
        // If any id is null the call is ignored, and the previous ids and track stay as they were.
        if (startId != null && carId != null && orderId != null) {
            this.startId = startId
            this.carId = carId
            this.orderId = orderId
            requestRoute()
        }
    }

    fun release() {
        // The order matters: stopTrack rebuilds its parameter from the ids (null if either is
        // missing), so the ids are cleared only at the end. Afterwards tracker calls do nothing
        // until initTracker runs again.
        tracker?.stopGather(this)
        tracker?.stopTrack(
            if (orderId != null && startId != null) d_2(
                orderId!!,
                startId!!
            ) else null, this
        )
        tracker?.setOnCustomAttributeListener(null)
        tracker = null
        clearIds()
    }
}
