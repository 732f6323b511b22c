/*
 * Maps one order row from JSON with Gson and turns its raw fields into display values for a list.
 * The departure-time getters parse deparTime in the fixed "yyyy-MM-dd HH:mm:ss" pattern and derive
 * the date text, the Date and the clock time from it. The three status methods branch in the same
 * order: mainStatus first, with 90 refined by payStatus and subStatus, and any other mainStatus
 * falling back to subStatus. Keeping that branching aligned keeps the label, price and colour
 * consistent for each order.
 */
package com.draroza.library.bean

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.draroza.library.utils.Logger
import app.common.DebugConfig as AppConfig
import util.DateUtils as DateUtil
import java.util.Calendar
import java.util.Date

/**
 * Hex colour string passed to Color.parseColor for states that need attention (unpaid, not
 * started, in progress).
 */
private val listColorSelect = "#F95A64"

/**
 * Hex colour string passed to Color.parseColor for states needing no action, and as the fallback.
 */
private val listColorNormal = "#909399"

private var previousDate = ""

/**
 * Fields typed Any keep whatever Gson produces for those JSON values; the display helpers below
 * read only deparTime, the three status codes and drvTotalFare.
 */
data class OrderListEntity(
    @SerializedName("actualFare")
    val actualFare: Any,
    @SerializedName("arriveTime")
    val arriveTime: Any,
    @SerializedName("deparTime")
    val deparTime: String,
    @SerializedName("destAddress")
    val destAddress: String,
    @SerializedName("driverMobile")
    val driverMobile: String,
    @SerializedName("driverName")
    val driverName: String,
    @SerializedName("drvTotalFare")
    val drvTotalFare: Double,
    @SerializedName("entBusiUuid")
    val entBusiUuid: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("mainStatus")
    val mainStatus: Int,
    @SerializedName("originAddress")
    val originAddress: String,
    @SerializedName("payStatus")
    val payStatus: Int,
    @SerializedName("subStatus")
    val subStatus: Int,
    @SerializedName("totalFare")
    val totalFare: Double,
    @SerializedName("tripUuid")
    val tripUuid: Any,
    @SerializedName("typeTime")
    val typeTime: Int,
    @SerializedName("typeTrip")
    val typeTrip: Any,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("vehicleNo")
    val vehicleNo: String,
    @SerializedName("typeEnt")
    val typeEnt: Int,

    // 是否展示日期
    @SerializedName("isVisibleDate")
    var isVisibleDate: Boolean,

    // 航班编号
    @SerializedName("flightId")
    var flightId: String
) {

    val orderDateString: String
        get() {
            // Logs on every read, so each list bind writes a line.
            Logger.logWithTag(
                AppConfig.allTagList[3],
                "getOrderDate: 当前的参数是=======$deparTime"
            )

            val simpleDate = DateUtil.parse(deparTime, "yyyy-MM-dd HH:mm:ss")
            val sdfY = Calendar.getInstance()[Calendar.YEAR].toString()
            val dateYear = DateUtil.format(simpleDate, "yyyy")
            // Both sides are year strings, so equality means the order falls in the current
            // calendar year and the year is dropped from the text.
            return if (sdfY == dateYear) {
                // 同一年只显示月日
                DateUtil.format(simpleDate, "MM月dd日")
            } else {
                DateUtil.format(simpleDate, "yyyy年MM月dd日")
            }
        }

    /**
     * Same parse as the other getters, so deparTime must match this pattern for all three.
     */
    val orderDate: Date
        get() = DateUtil.parse(deparTime, "yyyy-MM-dd HH:mm:ss")

    val orderTime: String
        get() {
            // Returns only hours and minutes in 24-hour form, ignoring the date part.
            val simpleDate = DateUtil.parse(deparTime, "yyyy-MM-dd HH:mm:ss")
            return DateUtil.format(simpleDate, "HH:mm")
        }

    /**
     *
     *@Description: 获取订单的状态字段
     */
    fun getStatusStr(): String = when (mainStatus) {
        // mainStatus decides first; 30 and 40 map directly without looking at subStatus.
        30 -> "未支付"
        40 -> "已支付"
        // For 90, payStatus 200 still counts as unpaid; otherwise subStatus 90301 means closed and
        // any other value means cancelled.
        90 ->
            if (payStatus == 200) {
                "未支付"
            } else {
                if (subStatus != 90301) "已取消" else "已关闭"
            }
        else -> {
            // Any other mainStatus is read through subStatus; an unknown subStatus yields an empty
            // label.
            when (subStatus) {
                20100 -> "未开始"
                20200, 20300, 20400 -> "进行中"
                20500 -> "未支付"
                else -> {
                    ""
                }
            }
        }

    }


    /**
     *
     *@Description: 获取订单的价格显示
     */
    fun getStatusPrice(): String = when (mainStatus) {
        // Text is "￥" plus Double.toString, e.g. 12.5 gives "￥12.5" and 12.0 gives "￥12.0"; a
        // price appears exactly in the states getStatusStr labels unpaid or paid.
        30 -> "￥$drvTotalFare"
        40 -> "￥$drvTotalFare"
        90 ->
            if (payStatus == 200) {
                "￥$drvTotalFare"
            } else {
                ""
            }
        else -> {
            when (subStatus) {
                20500 -> "￥$drvTotalFare"
                else -> {
                    ""
                }
            }
        }

    }

    /**
     *
     *@Description: 设置订单对应的颜色
     */
    fun getOrderStatusColor(): Int = when (mainStatus) {
        // listColorSelect covers unpaid, not-started and in-progress states; paid, cancelled, closed
        // and unknown states get listColorNormal.
        30 -> Color.parseColor(listColorSelect)
        40 -> Color.parseColor(listColorNormal)
        90 -> {
            // Mirrors getStatusStr: payStatus 200 is treated as unpaid and highlighted.
            if (payStatus == 200) Color.parseColor(listColorSelect) else Color.parseColor(listColorNormal)
        }
        else -> {
            when (subStatus) {
                20100 -> Color.parseColor(listColorSelect)
                20200, 20300, 20400 -> {
                    // Only the in-progress branch logs the chosen colour.
                    Logger.logWithTag(
                        AppConfig.allTagList[3],
                        "getOrderStatusColor: 当前的颜色值是===$listColorSelect"
                    )
                    Color.parseColor(listColorSelect)
                }
                20500 -> Color.parseColor(listColorSelect)
                else -> {
                    // Unknown subStatus values fall back to the normal colour instead of failing.
                    Color.parseColor(listColorNormal)
                }
            }
        }

    }
}
