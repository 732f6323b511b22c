/*
 * Serializes each outgoing request object to a JSON body with FastJson, applying the supplied
 * SerializeConfig and declaring a UTF-8 JSON content type.
 */
package com.draroza.library.network.converter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializeConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import java.io.IOException

class FastJsonRequestBodyConverter<T>(private val serializeConfig: SerializeConfig) : Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        return RequestBody
        .create(MEDIA_TYPE, JSON.toJSONString(value, serializeConfig))
    }

    companion object {
        /**
         * Parsed once and shared by every converter instance.
         */
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
    }

}
