package app.tracking

import app.common.AppConfig
import app.common.DriverSessionStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.draroza.library.base.APP
import com.draroza.library.utils.Logger
import com.draroza.library.utils.NumberFormatter
import t.d_2

/**
 * Holds one tracking session for the whole process. requestRoute, reportLocation and stopTracking
 * read the ids with !!, so they throw until setIds has stored all three.
 */
object TrackingManager : TrackStatusListener, DistanceListener {
    private var carId: Long? = null
    private var orderId: Long? = null
    private var startId: Long? = null
    private var tracker: t.a? = null

    private var distanceText: String = ""

    override fun g(distanceResult: v.c_2?) {
        // Only a successful result touches distanceText, lastLocationTime and the posted event. A
        // failure or a null result just logs.
        if (distanceResult?.h() == true) {
            Logger.instance.logWithTag(AppConfig.allTagList[2], "onDistanceCallback: 查询距离：：：" + distanceResult.j())
            DriverSessionStore.lastLocationTime = System.currentTimeMillis()
            distanceText = formatDistance(a7.b.a(distanceResult.j()))
            DriverSessionStore.networkState = a7.b.a(distanceResult.j())
            LiveEventBus.get("update_navi_distance").post(distanceText)
        } else {
            Logger.instance.logWithTag(
                AppConfig.allTagList[2],
                "onDistanceCallback: 行驶里程查询失败：：：" + distanceResult?.f()
            )
        }
    }

    fun requestRoute() {
        val route = d_2(orderId!!, startId!!)
        tracker?.f(route, this)
    }

    fun formatDistance(distance: Int): String {
        // The test is strict: 1000 stays "1000米", and 1500 passes 1.5 to formatTwoDecimals with 公里
        // added.
        return if (distance > 1000) {
            "${NumberFormatter.formatTwoDecimals(distance / 1000.0)}公里"
        } else {
            "${distance}米"
        }
    }

    fun initTracker() {
        tracker = t.a(APP.instance.applicationContext)
        tracker!!.b(1, 5)
    }

    fun reportLocation(location: Long) {
        val currentTime = System.currentTimeMillis()
        val request = v.b(orderId!!, startId!!, location, currentTime, carId!!)
        tracker?.a(request, this)
    }

    fun clearIds() {
        startId = null
        carId = null
        orderId = null
    }

    fun stopTracking() {
        // carId!! runs only when tracker is non-null, because ?. skips evaluating the argument.
        tracker?.d(carId!!)
        tracker?.e(this)
    }

    override fun a(tag: Int, msg: String?) {
    }

    override fun c(tag: Int, msg: String?) {
        when (tag) {
            2010 -> {
                Logger.instance.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 采集成功::::::::"
                )
            }
            2009 -> {
                Logger.instance.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 采集无需重新开启::::::::"
                )
            }
            else -> {
                Logger.instance.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 采集位置采集错误" + msg + "::::::::"
                )
            }
        }
    }

    override fun d(tag: Int, msg: String?) {
        when (tag) {
            2005, 2006 -> {
                Logger.instance.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 轨迹服务成功::::::::"
                )
                // Codes 2005 and 2006 stop tracking right away, and that needs carId to be set.
                stopTracking()
            }
            2007 -> {
                Logger.instance.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 轨迹服务无需开启::::::::"
                )
            }
            else -> {
                Logger.instance.logWithTag(
                    AppConfig.allTagList[2],
                    "onStartTrackCallback: 轨迹服务错误信息：：" + msg + "::::::::"
                )
            }
        }
    }

    override fun f(tag: Int, msg: String?) {

    }

    fun setIds(startId: Long?, carId: Long?, orderId: Long?) {
        // All three ids are needed. If any is null the call does nothing, and the earlier ids and
        // route stay in place.
        if (startId != null && carId != null && orderId != null) {
            this.startId = startId
            this.carId = carId
            this.orderId = orderId
            requestRoute()
        }
    }

    /**
     * Ids are cleared last because h builds its route from orderId and startId. If none is set, it
     * gets null instead of throwing.
     */
    fun release() {
        tracker?.g(this)
        tracker?.h(
            if (orderId != null && startId != null) d_2(
                orderId!!,
                startId!!
            ) else null, this
        )
        tracker?.c(null)
        tracker = null
        clearIds()
    }
}
