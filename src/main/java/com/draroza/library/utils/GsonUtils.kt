package com.draroza.library.utils

import com.google.gson.Gson

/** Object to JSON text for the logs (navigation results, the order on the trip screen). */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun GsonString(any: Any?): String = toJson(any)
}
