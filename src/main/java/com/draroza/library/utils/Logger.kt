/*
 * Groups the logging calls; instance exposes the object to Java as a static field.
 */
package com.draroza.library.utils

object Logger {
    @JvmField val instance = this

    fun logTrace(mes: String) {



    }
    fun logDebug(mes: String) {



    }


    fun logWithTag(tag: String, mes: String) {



    }

}
