package com.draroza.library.utils

import n7.a0_2
import n7.g0_2
import org.json.JSONObject

object JsonRequestBodies {
    fun toJsonBody(map: HashMap<*, *>): g0_2 {
        // Map entries become one JSON object text sent as application/json.
        return g0_2.d(a0_2.d("application/json"), JSONObject(map).toString())
    }
}
