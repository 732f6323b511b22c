/*
 * Builds Retrofit service proxies on a fresh OkHttp client with 10-second timeouts and the request
 * interceptor, encoding and decoding bodies with the FastJson converters and returning RxJava2
 * types.
 */
package com.draroza.library.network

import android.text.TextUtils
import com.draroza.library.network.converter.FastJsonConverterFactory
import app.common.DebugConfig
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object RetrofitUtil {

    /**
     * 创建应用拦截器
     */
    private fun createHttpLoggingInterceptor(): Interceptor {
        val interceptor: RequestInterceptor = RequestInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        interceptor.userAES= DebugConfig.debugFlag
        interceptor.setFormUserAES(DebugConfig.forceDebug)
        return interceptor
    }

    fun <T> getService(clz: Class<T>, baseUrl: String?): T {

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS) // 设置连接超时时间
            .readTimeout(10, TimeUnit.SECONDS) // 设置读取超时时间
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(createHttpLoggingInterceptor()) // 添加日志拦截器
            .build()

        val retrofit: Retrofit.Builder = Retrofit.Builder()
        retrofit.baseUrl(if (TextUtils.isEmpty(baseUrl)) "http://localhost/" else baseUrl!!) // 设置网络请求的Url地址
            .client(httpClient)
            .addConverterFactory(FastJsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return retrofit.build().create(clz)
    }
}
