/*
 * Returns true only when the throwable is a RequestError whose returnCode, as an Int, is one of
 * the six listed codes; null or other codes give false.
 */
package com.draroza.library.utils

import com.draroza.library.network.RequestError

/**
 * 错误码判断工具
 */
object ErrorCodeChecker {

    fun isAuthError(ex: Throwable): Boolean {
        if (ex !is RequestError) return false
        val errorCode = ex.returnCode?.toInt()
        return errorCode == 1000
                || errorCode == 1001
                || errorCode == 1002
                || errorCode == 1003
                || errorCode == 1004
                || errorCode == 1100
    }
}
