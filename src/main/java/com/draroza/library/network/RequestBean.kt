/*
 * Serializable reply envelope holding a status code, optional message and payload text; the
 * response converter stamps returnTime on parsing.
 */
package com.draroza.library.network

import java.io.Serializable

class RequestBean : Serializable {
    var code: String = ""

    var message: String? = null

    var data: String? = null

    var returnTime: Long? = null

    companion object {
        const val STR_CODE_OK: String = "ok"
        const val STR_CODE_fail: String = "fail"
        const val STR_CODE_LOGOUT: String = "logOut"
    }
}
