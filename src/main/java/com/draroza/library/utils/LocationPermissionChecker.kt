/*
 * Reports whether the app holds both coarse and fine location permission, checked against the
 * application context through PermissionX.
 */
package com.draroza.library.utils

import android.Manifest
import com.draroza.library.base.APP
import com.permissionx.guolindev.PermissionX as PermissionHelper

/**
 * 定位权限检查
 */
object LocationPermissionChecker {

    fun hasLocationPermission(): Boolean {
        // Both permissions are required, so holding only coarse location still returns false.
        return PermissionHelper.isGranted(APP.app.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionHelper.isGranted(APP.app.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
