/*
 * Unwraps the server envelope. The body is parsed into a RequestBean and its code is normalized.
 * Success yields the payload, while any other code becomes a RequestError.
 */
package com.draroza.library.network.converter

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.draroza.library.network.RequestBean
import com.draroza.library.network.RequestError
import app.common.DriverSessionStore
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.lang.reflect.Type

class FastJsonResponseBodyConverter<T>(private val type: Type) : Converter<ResponseBody, T> {
    companion object {
        private const val TAG = "FastJsonResponseBodyCon"
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {

        // value.string() reads the whole body and closes it, so it can be read only once.
        val bean = JSON.parseObject(value.string(), RequestBean::class.java)
        var out  = bean.code
        // "ok", "200" and "0" all map to "10000", and "fail" maps to "99999"; any other code, e.g.
        // "logOut", stays as is and reaches the error branch.
        when(bean.code){
            "ok" -> out  = "10000"
            "200" -> out  = "10000"
            "0" -> out  = "10000"
            "fail" -> out  = "99999"
        }
        val newBean = RequestBean()
        newBean.code = out
        newBean.message = bean.message
        newBean.data= bean.data
        newBean.returnTime= System.currentTimeMillis()
        // 根据返回码判断是否请求成功
        if (newBean.code == "10000") {
            // String targets get the raw payload text; other types are parsed from it with Gson.
            if (type === String::class.java) {
                return newBean.data as T
            } else {
                return Gson().fromJson(newBean.data, type)
            }
        } else {
            if (newBean.code == "logOut") {
                DriverSessionStore.logout()
                throw RequestError(newBean)
            } else throw RequestError(newBean)
        }


    }


}
