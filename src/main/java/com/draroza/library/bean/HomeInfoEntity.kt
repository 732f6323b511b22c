/*
 * Holds home-screen data (completed orders, income, on-duty time in milliseconds, current order
 * and server time) and builds a one-line date and duty summary from it.
 */
package com.draroza.library.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import util.DateUtils
import java.text.DecimalFormat
import java.util.Date

data class HomeInfoEntity(
    @SerializedName("countComplete")
    val countComplete: String,
    @SerializedName("income")
    val income: String,
    @SerializedName("onWorkTime")
    val onWorkTime: Long,
    @SerializedName("orderDetailBean")
    val orderDetailBean: OrderEntity,
    @SerializedName("systemTime")
    val systemTime: Long
) {
    /**
     * 返回日期文本，出车时长不少于1秒时附带出车小时数
     * @return
     */
    fun getDutyTime(): String {
        // Stays empty when on-duty time is under one second, which drops the duty suffix.
        var workTime = ""
        if (onWorkTime >= 1000) {
            val decimalFormat = DecimalFormat("#.#")
            // Converts milliseconds to hours with at most one decimal: 5400000 gives 1.5小时, and
            // 1000 gives 0小时.
            workTime = decimalFormat.format((onWorkTime * 1.0 / (60 * 60 * 1000)))+"小时"
        }
        var systemTime = systemTime
        // A zero or negative server time falls back to the device clock.
        if (systemTime <= 0) {
            systemTime = System.currentTimeMillis()
        }
        return "${util.DateUtils.formatter.formatTime("MM月dd日", systemTime)} ${
            util.DateUtils.formatter.formatDate(Date(systemTime))}${if (!TextUtils.isEmpty(workTime)) " 已出车$workTime" else ""}"
    }
}
