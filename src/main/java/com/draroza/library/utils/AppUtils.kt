package com.draroza.library.utils

import android.os.Build
import com.draroza.library.base.APP

/** App version and phone facts for login parameters and crash reports. */
object AppUtils {
    fun getVersionName(): String =
        APP.app.packageManager.getPackageInfo(APP.app.packageName, 0).versionName ?: ""

    fun getVersion(): String = getVersionName()

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    fun getBrand(): String = Build.BRAND

    fun getModel(): String = Build.MODEL
}
