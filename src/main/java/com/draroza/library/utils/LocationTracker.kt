/*
 * Drives an AMap location client and keeps the latest usable fix. start() creates a client that
 * polls every 5 seconds in high-accuracy mode and keeps locating in the background under a
 * notification. Each error-free fix goes from onLocationChanged to saveLocation, which writes its
 * fields to SharedPrefs and rebuilds lastLocation. buildUploadEntity combines lastLocation with
 * DriverSessionStore fields into an upload message. stop() tears the client down so that start()
 * can build a fresh one.
 */
package com.draroza.library.utils

import android.annotation.SuppressLint
import android.app.Notification
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import app.common.DriverSessionStore
import tracking.TrackingNotification
import com.draroza.library.base.APP
import com.draroza.library.bean.LocationEntity
import com.draroza.library.bean.UploadLocationEntity
import java.text.SimpleDateFormat
import java.util.Date

object LocationTracker : AMapLocationListener {

    /**
     * This stays null until the first fix with accuracy of 100 or less is saved; until then
     * buildUploadEntity leaves the location fields null.
     */
    private var lastLocation: LocationEntity? = null
    fun buildUploadEntity(): UploadLocationEntity {
        val uploadLocationEntity = UploadLocationEntity()
        // The header values are fixed: code 0, type 101, success true.
        uploadLocationEntity.code = 0
        uploadLocationEntity.type = 101
        uploadLocationEntity.success = true
        uploadLocationEntity.message = "司机位置信息"

        val data = UploadLocationEntity.Data()
        data.adcode = lastLocation?.adcode
        data.angle = lastLocation?.angle
        data.lat = lastLocation?.lat
        data.lng = lastLocation?.lng
        data.speed = lastLocation?.speed
        // This is the wall-clock time at which the fix was saved, not the fix's own time.
        data.uploadTime = lastLocation?.timeStmap
        data.depend = DriverSessionStore.depend
        data.driverUuid = DriverSessionStore.userId
        data.vehLvUuid = DriverSessionStore.vehicleTypeId
        data.vehicleUuid = DriverSessionStore.vehicleId
        val status = ScreenStateUtil.getScreenState(APP.app)
        data.appStatus = status
        // The field is 1 while DriverSessionStore.isDutyStatus is true and 2 otherwise.
        data.isListen = if (DriverSessionStore.isDutyStatus) 1 else 2
        uploadLocationEntity.data = data
        return uploadLocationEntity
    }

    @SuppressLint("SimpleDateFormat")
    fun saveLocation(location: AMapLocation?) {
        // A fix with accuracy above 100 only sets gpsEnabled to true; stored fields and
        // lastLocation are left unchanged. For example, accuracy 150 is skipped and 30 is stored.
        // The !! throws on a null location, but onLocationChanged only passes non-null fixes.
        if (location?.accuracy!! > 100) {
            DriverSessionStore.gpsEnabled = true



        } else {
            DriverSessionStore.gpsEnabled = false
            // Each put commits separately and synchronously, because SharedPrefs.put* calls
            // commit().
            SharedPrefs.provider.orCreate.putInt("location_type", location.locationType)
            SharedPrefs.provider.orCreate.putString("poiName", location.poiName)
            SharedPrefs.provider.orCreate.putFloat("speed", location.speed)
            SharedPrefs.provider.orCreate.putFloat("bearing", location.bearing)
            SharedPrefs.provider.orCreate.putString("lat", location.latitude.toString())
            SharedPrefs.provider.orCreate.putString("lon", location.longitude.toString())
            SharedPrefs.provider.orCreate.putFloat("accuracy", location.accuracy)
            SharedPrefs.provider.orCreate.putString("address", location.address)
            SharedPrefs.provider.orCreate.putString("city_name", location.city)
            SharedPrefs.provider.orCreate.putString("district", location.district)
            SharedPrefs.provider.orCreate.putString("street", location.street)
            SharedPrefs.provider.orCreate.putString("city_code", location.cityCode)
            SharedPrefs.provider.orCreate.putString("ad_code", location.adCode)
            SharedPrefs.provider.orCreate.putString("aoi_name", location.aoiName)
            SharedPrefs.provider.orCreate.putInt("gps_status", location.gpsAccuracyStatus)
            // The fix time is formatted in the device's default time zone.
            val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val currentTime = location.time

            simpleDate.format(Date(currentTime)).let {
                SharedPrefs.provider.orCreate.putString("location_time",it)
            }
            // Most fields are read back from the values just written, so lastLocation matches what
            // was persisted. Latitude and longitude are taken straight from the fix because they
            // are stored as strings.
            lastLocation = LocationEntity()
            lastLocation!!.apply {
                accuracy = SharedPrefs.provider.orCreate.getFloat("accuracy")
                adcode = SharedPrefs.provider.orCreate.getString("ad_code")
                address = SharedPrefs.provider.orCreate.getString("address")
                angle = SharedPrefs.provider.orCreate.getFloat("bearing")
                speed = SharedPrefs.provider.orCreate.getFloat("speed")
                timeStmap = System.currentTimeMillis()
                timeStr = SharedPrefs.provider.orCreate.getString("location_time")
                lat = location.latitude
                lng = location.longitude
            }
            // Stored as Gson JSON under "location_entity" so that getObject can read it back
            // later.
            SharedPrefs.provider.orCreate.putObject("location_entity", lastLocation)
        }
    }

    /**
     * Both fields are null before start() and after stop().
     */
    private var client:AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null

    fun start() {
        this.client = AMapLocationClient(APP.app).also {
            clientOption = AMapLocationClientOption().apply {
                locationPurpose =
                    AMapLocationClientOption.AMapLocationPurpose.Transport
            }
            it.setLocationListener(this)
            clientOption?.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            )
            clientOption?.isNeedAddress = true
            // Polling interval in milliseconds.
            clientOption?.interval = 5000
            clientOption?.let { option ->
                it.setLocationOption(option)
                // The client is stopped and then started so that it begins polling under the
                // options just applied.
                it.stopLocation()
                it.startLocation()
            }
            // 允许后台定位并展示前台服务通知
            val monitorLocation: Notification = TrackingNotification.create(APP.app)
            // The notification is posted under id 2001 while background locating is enabled.
            it.enableBackgroundLocation(2001, monitorLocation)
        }
    }

    /**
     * Background mode is disabled before polling stops and the client is destroyed. The fields are
     * then cleared so a later start() builds new ones.
     */
    fun stop() {

        client?.disableBackgroundLocation(true)

        client?.stopLocation()
        client?.onDestroy()

        client = null

        clientOption = null

    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            // A non-zero error code drops the fix entirely, so the last saved location stays
            // current.
            if (location.errorCode == 0) {
                saveLocation(location)
            }
        }
    }
}
