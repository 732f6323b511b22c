package com.draroza.library.utils

import android.util.Base64

object EncodeUtils {
    /** Base64 text of the bytes, on one line (it goes into the socket URL). */
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
}
