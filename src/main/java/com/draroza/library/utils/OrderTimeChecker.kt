/*
 * Decides whether an incoming order may be offered to the driver, reading duty, foreground and
 * listening-mode state from DriverSessionStore. canAcceptOrder first calls isOrderFeatureEnabled,
 * then filters by order time type and, for appointment orders, calls isWithinServiceHours against
 * the stored appointment window.
 */
package com.draroza.library.utils

import com.draroza.library.base.APP
import com.draroza.library.bean.OrderEntity
import util.DateUtils as DateTimeUtils
import app.common.DriverSessionStore
import app.common.ReportMode

/**
 * 订单时效检查器
 */
object OrderTimeChecker {

    /**
     * Requires on duty, the app not in the background and no order under way, then either
     * all-report or foreground mode.
     */
    fun isOrderFeatureEnabled(): Boolean {
        if (!DriverSessionStore.isDutyStatus) return false
        val app = APP.app.applicationContext
        if (ScreenStateUtil.isAppBackground(app)) return false
        if (DriverSessionStore.orderUnderWay) return false
        return DriverSessionStore.isAllReport || DriverSessionStore.foregroundMode
    }

    fun canAcceptOrder(orderModel: OrderEntity?): Boolean {
        if (orderModel == null) return false
        if (!isOrderFeatureEnabled()) return false
        val mode = DriverSessionStore.listeningMode
        // Realtime mode keeps only typeTime 1, appoint mode only typeTime 2, and any other mode
        // accepts both but still checks the window for typeTime 2.
        when {
            mode == ReportMode.REALTIME.code -> {
                val isNow = orderModel.typeTime == 1
                if (!isNow) return false
            }
            mode == ReportMode.APPOINT.code -> {
                val isAppoint = orderModel.typeTime == 2
                if (!isAppoint) return false
                // If parseMillis gives null, isWithinServiceHours rejects the order.
                val departTimeStamp = DateTimeUtils.parseMillis(orderModel.departTime)
                if (!isWithinServiceHours(departTimeStamp)) return false
            }
            else -> {
                if (orderModel.typeTime == 2) {
                    val departTimeStamp = DateTimeUtils.parseMillis(orderModel.departTime)
                    if (!isWithinServiceHours(departTimeStamp)) return false
                }
            }
        }
        return true
    }

    // 出发时间需落在预约服务的起止时间之内
    fun isWithinServiceHours(departTimestamp: Long?): Boolean {
        if (departTimestamp == null) return false
        val now = System.currentTimeMillis()
        // The !! throws if no appointment start time has been stored.
        val startTime = DriverSessionStore.appointStartTime!!
        // Each bound is enforced only while now is still before it. Once now passes startTime, an
        // early departure is no longer rejected.
        if (now < startTime && departTimestamp < startTime) {
            return false
        }
        val endTime = DriverSessionStore.appointEndTime!!
        if (now < endTime && departTimestamp > endTime) {
            return false
        }
        return true
    }
}
