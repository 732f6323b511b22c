/*
 * Serializes a map through JSONObject into an OkHttp request body with the application/json media
 * type.
 */
package com.draroza.library.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

object JsonRequestBodies {
    fun toJsonBody(map: HashMap<*, *>): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
    }
}
