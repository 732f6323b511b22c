/*
 * Keeps the driver's session state in one singleton. Most properties are thin getters and setters
 * over SharedPrefs keys, so their values survive restarts, and several pairs, such as isDutyStatus
 * with getIsDutyStatus and setIsDutyStatus, reach the same key. Fields such as dispatchMode,
 * cachedText and the network and GPS flags live only in memory and reset with the process. logout
 * ties these together by clearing the token, dropping the push alias and routing back to login.
 */
package app.common

import app.activity.ActivityStack
import cn.jpush.android.api.JPushInterface
import com.amap.api.maps.model.LatLng
import com.github.mzule.activityrouter.router.Routers
import com.draroza.library.base.APP
import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.utils.SharedPrefs

object DriverSessionStore {

    /**
     * Held only in memory and null until assigned; never written to SharedPrefs.
     */
    var dispatchMode: Int? = null
    var orderStatus: Int? = null
    var driverName: String? = null
    var carNumber: String? = null

    var currentAddress: String = ""

    var cachedText: String = ""

    /**
     * Stores the text in cachedText as given; it checks nothing and leaves currentAddress
     * unchanged.
     */
    fun validateCurrentAddress(text: String) {
        cachedText = text
    }

    public val apkPath = "/storage/emulated/0/Download/ly_driver.apk";

    /**
     * Reads true when the key was never set, so full reporting is the default.
     */
    fun getIsAllReport() = SharedPrefs.instance.getBoolean("is_all_report", true)

    fun setIsAllReport(isChecked: Boolean) {
        SharedPrefs.instance.putBoolean("is_all_report", isChecked)
    }

    //是否同意议案
    fun getIsAgreeProtocol() = SharedPrefs.instance.getBoolean("is_agree_protocol", false)

    fun setIsAgreeProtocol(agree: Boolean) {
        SharedPrefs.instance.putBoolean("is_agree_protocol", agree)
    }

    /**
     * 预约模式结束时间
     */
    var appointEndTime: Long? get() = SharedPrefs.instance.getLong("appoint_end_time")

    set(appointEndTime) {
        SharedPrefs.instance.putLong("appoint_end_time", appointEndTime)
    }

    /**
     * 预约模式开始时间
     */
    var appointStartTime: Long? get() = SharedPrefs.instance.getLong("appoint_start_time")

    set(appointStartTime) {
        SharedPrefs.instance.putLong("appoint_start_time", appointStartTime)
    }

    var depend get() = SharedPrefs.instance.getInt("depend", 0)

    set(days) {
        SharedPrefs.instance.putInt("depend", days)
    }

    var driverInfo: DriverInfoEntity? get() {
        return SharedPrefs.instance.getObject("driver_info", DriverInfoEntity::class.java)
    }

    set(driverInfo) {
        SharedPrefs.instance.putObject("driver_info", driverInfo)
    }

    /**
     * Delegates to getIsDutyStatus and setIsDutyStatus, so the property and the functions share
     * the duty_status key, which defaults to false.
     */
    var isDutyStatus get() = getIsDutyStatus()
        set(state) = setIsDutyStatus(state)

    val isAllReport get() = getIsAllReport()

    /**
     * Uses the same key as isAllReport and getIsAllReport; this is the writable form for code that
     * sets the flag as a property.
     */
    var isReportAll get() = getIsAllReport()
        set(isChecked) = setIsAllReport(isChecked)

    val isScreenOnStatus get() = getScreenOnStatus()

    //上班状态
    fun getIsDutyStatus(): Boolean {
        return SharedPrefs.instance.getBoolean("duty_status", false)
    }

    fun setIsDutyStatus(state: Boolean) {
        SharedPrefs.instance.putBoolean("duty_status", state)
    }

    var fleetUuid: String? get() = SharedPrefs.instance.getString("fleet_uuid")
    set(fleetUuid) {
        SharedPrefs.instance.putString("fleet_uuid", fleetUuid)
    }

    val location: LatLng get() {
        val lat = SharedPrefs.instance.getString("lat", "0")!!.toDouble()
        val lon = SharedPrefs.instance.getString("lon", "0")!!.toDouble()

        return LatLng(lat, lon)
    }

    /**
     * 听单方式
     */
    var listeningMode get() = SharedPrefs.instance.getInt("listening_mode", 1)

    set(mode) {
        SharedPrefs.instance.putInt("listening_mode", mode)
    }

    fun getScreenOnStatus() = SharedPrefs.instance.getBoolean("screen_on_status", true)

    fun setScreenOnStatus(state: Boolean) {
        SharedPrefs.instance.putBoolean("screen_on_status", state)
    }

    /**
     * Defaults to an empty string, and logout writes "" here, so a cleared token reads the same as
     * one never set.
     */
    var appToken: String? get() = SharedPrefs.instance.getString("app_token", "")

    set(token) {
        SharedPrefs.instance.putString("app_token", token)
    }

    var userId: String? get() = SharedPrefs.instance.getString("user_id", "")

    set(userId) {
        SharedPrefs.instance.putString("user_id", userId)
    }

    var vehicleTypeId: String? get() = SharedPrefs.instance.getString("vehicle_type_id", "")

    set(typeId) {
        SharedPrefs.instance.putString("vehicle_type_id", typeId)
    }

    var vehicleId: String? get() = SharedPrefs.instance.getString("vehicle_id", "")

    set(vehicleId) {
        SharedPrefs.instance.putString("vehicle_id", vehicleId)
    }

    /**
     * Defaults to "0" rather than an empty string when no area code is stored.
     */
    val adCode get() = SharedPrefs.instance.getString("ad_code", "0")

    val address get() = SharedPrefs.instance.getString("address", "")

    val cityName get() = SharedPrefs.instance.getString("city_name", "")

    fun logout() {
        appToken = ""
        JPushInterface.deleteAlias(APP.app.applicationContext, 0)
        ActivityStack.finishAllExceptLogin()
        Routers.open(APP.app.applicationContext, "lycx://login")
    }

    // 接单广播开关
    fun isOrderSwitchOn() = SharedPrefs.instance.getBoolean("order_switch_on", true)

    fun setOrderSwitchOn(on: Boolean) {
        SharedPrefs.instance.putBoolean("order_switch_on", on)
    }

    // 当前网络连接状态
    var networkState = 0
    // 是否有进行中的订单
    var orderUnderWay = false
    // 上一次上传定位的时间
    var lastUploadTime = 0L
    // 上一次定位时间
    var lastLocationTime = 0L
    // 是否运行在前台
    var foregroundMode = false
    // 是否使用网络（wifi或者4G/3G等）
    var networkConnected = false
    // GPS是否开启
    var gpsEnabled = false
    // 是否拥有GPS权限
    var permissionGranted = false
}
