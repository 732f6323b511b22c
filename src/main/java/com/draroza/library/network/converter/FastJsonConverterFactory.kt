/*
 * Serves as Retrofit's converter factory. Every request body goes through
 * FastJsonRequestBodyConverter with fastjson's global serialize config. Every response, whatever
 * its declared type, goes to FastJsonResponseBodyConverter, which is built with that type.
 */
package com.draroza.library.network.converter

import com.alibaba.fastjson.serializer.SerializeConfig
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Retrofit converters: request bodies written by fastjson, answers read from the envelope. */
class FastJsonConverterFactory private constructor() : Converter.Factory() {
    companion object {
        /**
         * Since the constructor is private, create() is the only way to obtain a factory.
         */
        fun create(): FastJsonConverterFactory = FastJsonConverterFactory()
    }

    /**
     * This is fastjson's shared global config, so serializers registered on it elsewhere also
     * shape request bodies.
     */
    private val serializeConfig = SerializeConfig.getGlobalInstance()

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        FastJsonResponseBodyConverter<Any>(type)

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody> =
        FastJsonRequestBodyConverter<Any>(serializeConfig)
}
