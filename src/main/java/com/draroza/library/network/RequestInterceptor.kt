/*
 * Rewrites requests tagged with an "urlname" header. The tag is removed, and "lycx-driver"
 * requests gain client-info, encrypted Access-Token and n-d-version headers. Every tagged request
 * is then sent to the scheme and host of ApiConfig.baseUrl. Untagged requests pass through
 * unchanged. Header values are rebuilt from the current session and device state for each request.
 */
package com.draroza.library.network

import com.draroza.library.base.APP
import com.draroza.library.utils.AesCipher
import com.draroza.library.utils.JsonUtils
import app.common.DriverSessionStore
import device.AppInfo
import device.DeviceInfo
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

class RequestInterceptor : Interceptor {
    private var map: MutableMap<String?, String?> = HashMap()
    var level = HttpLoggingInterceptor.Level.NONE
    var userAES = false
    fun setFormUserAES(formUserAES: Boolean) {}

    @Synchronized
    private fun get_AES_token(): String? {
        map.clear()
        val accessToken = DriverSessionStore.appToken
        val timestamp: String = System.currentTimeMillis().toString()
        map["token"] = accessToken
        map["timestamp"] = timestamp

        // The JSON of the token and the current millisecond timestamp is encrypted, so each
        // request carries a different value; the result is null if AesCipher.instance() returns
        // null.
        return AesCipher.instance()?.encrypt(JsonUtils.toJson(map))
    }

    /**
     * 获取设备信息、客户端信息
     */
    @Synchronized
    private fun get_client_info(): String? {
        // Comma-separated fields; a missing location yields the text "null" for latitude and
        // longitude, joined by a dash.
        val client_version = (StringBuffer()
            .append(DeviceInfo.getDeviceId(APP.app.applicationContext) + ",")
            .append(DeviceInfo.getSystemVersion() + " " + DeviceInfo.getModel() + ",")
            .append("Android " + DeviceInfo.getSystemVersion() + ",")
            .append(AppInfo.getVersionName(APP.app.applicationContext) + ",")
            .append(DriverSessionStore.location?.latitude.toString() + '-')
            .append(DriverSessionStore.location?.longitude.toString() + ',')
            .append("android,")
            .append(DriverSessionStore.adCode))
            .toString()

        return client_version
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url()
        val requestBuilder = request.newBuilder()
        var h0: Response
        val urlNames = request.headers("urlname")
        if (urlNames != null && urlNames.size > 0) {
            requestBuilder.removeHeader("urlname")
            // Only the first urlname value decides the extra headers.
            val urlName = urlNames[0]
            val apiServiceName = ApiConfig.baseUrl
            when (urlName) {
                "lycx-driver" -> {
                    requestBuilder.addHeader("client-info", get_client_info())
                    requestBuilder.addHeader("Access-Token", get_AES_token())
                    requestBuilder.addHeader("n-d-version", "1.1")
                }
                else -> {}
            }
            val httpUrl = HttpUrl.parse(apiServiceName)
            val newRetrofitUrl = originalUrl.newBuilder()
                .scheme(httpUrl!!.scheme())
                .host(httpUrl.host())
                .build()
            val transformRequest = requestBuilder
                .url(newRetrofitUrl)
                .build()
            h0 = chain.proceed(transformRequest)
        } else h0 = chain.proceed(request)
        return h0
    }
}
