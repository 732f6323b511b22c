/*
 * Models a ride order as Gson parses it from JSON, and lets it travel between Android components
 * as a Parcelable. Data comes in through the @SerializedName fields, goes out to a Parcel in
 * writeToParcel, and comes back through CREATOR.createFromParcel, which must read the same fields
 * in the same order with the same encoding. The display helpers derive text, colours and
 * visibility from mainStatus first, then subStatus, with payStatus refining the mainStatus 90
 * case. getOrderTip builds its text from getStatusStr, getCancelObjectName and getStrRemainTime.
 * The time helpers turn departTime or pasArrTime into milliseconds through DateUtils before
 * formatting.
 */
package com.draroza.library.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.draroza.library.utils.Logger
import app.common.DebugConfig
import util.DateUtils
import java.util.Date

/**
 * Every property is nullable, and createFromParcel passes values to this constructor by position,
 * so adding, removing or reordering a parameter also needs a matching change in writeToParcel and
 * createFromParcel.
 */
data class OrderEntity(
    @SerializedName("actualDriverUuid")
    val actualDriverUuid: String?,
    @SerializedName("actualFare")
    val actualFare: Double?,
    @SerializedName("actualPassMob")
    val actualPassMob: String?,
    @SerializedName("approvalId")
    val approvalId: Any?,
    @SerializedName("busiId")
    val busiId: Int?,
    @SerializedName("cancelFare")
    val cancelFare: Any?,
    @SerializedName("cancelObject")
    val cancelObject: Any?,
    @SerializedName("cancelReason")
    val cancelReason: String?,
    @SerializedName("cancelTime")
    val cancelTime: Any?,
    @SerializedName("carImgUrl")
    val carImgUrl: Any?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("departTime")
    val departTime: String?,
    @SerializedName("destAddress")
    val destAddress: String?,
    @SerializedName("destAddressDetail")
    val destAddressDetail: String?,
    @SerializedName("destCity")
    val destCity: String?,
    @SerializedName("destLat")
    val destLat: String?,
    @SerializedName("destLng")
    val destLng: String?,
    @SerializedName("driver")
    val driver: Driver?,
    @SerializedName("entBusiUuid")
    val entBusiUuid: String?,
    @SerializedName("flightId")
    val flightId: String?,
    @SerializedName("isDenominated")
    val isDenominated: Int?,
    @SerializedName("isVrPhoneNum")
    val isVrPhoneNum: Int?,
    @SerializedName("landingTime")
    val landingTime: String?,
    @SerializedName("mainStatus")
    val mainStatus: Int?,
    @SerializedName("orderScore")
    val orderScore: Any?,
    @SerializedName("originAdCode")
    val originAdCode: Int?,
    @SerializedName("originAddress")
    val originAddress: String?,
    @SerializedName("originAddressDetail")
    val originAddressDetail: String?,
    @SerializedName("originCity")
    val originCity: String?,
    @SerializedName("originLat")
    val originLat: String?,
    @SerializedName("originLng")
    val originLng: String?,
    @SerializedName("overTime")
    val overTime: Int? = 0,
    @SerializedName("partner")
    val partner: Any?,
    @SerializedName("partnerOrderId")
    val partnerOrderId: Any?,
    @SerializedName("partnerProvide")
    val partnerProvide: Any?,
    @SerializedName("passId")
    val passId: String?,
    @SerializedName("passenger")
    val passenger: Passenger?, //乘客信息
    @SerializedName("payStatus")
    val payStatus: Int?,
    @SerializedName("payType")
    val payType: Any?,
    @SerializedName("remark")
    val remark: Any?,
    @SerializedName("report")
    val report: String?,
    @SerializedName("result")
    val result: Any?,
    @SerializedName("serialNum")
    val serialNum: String?,
    @SerializedName("sid")
    val sid: Long?,
    @SerializedName("source")
    val source: Int?,
    @SerializedName("subStatus")
    val subStatus: Int?, //20200 ==>去接客, 20400==> 行程中
    @SerializedName("tid")
    val tid: Long?,
    @SerializedName("tip")
    val tip: Any?,
    @SerializedName("travelFare")
    val travelFare: Any?,
    @SerializedName("pasArrTime")
    val pasArrTime: String?, // 行程开始时间
    @SerializedName("drvTotalFare")
    val drvTotalFare: Double?,
    @SerializedName("travelId")
    val travelId: Any?,
    @SerializedName("trid")
    val trid: Long?,
    @SerializedName("tripId")
    val tripId: Any?,
    @SerializedName("typeEnt")
    val typeEnt: Int?, //  1 == 个人  2 == 公司
    @SerializedName("typeSelf")
    val typeSelf: Int?,
    @SerializedName("typeTime")
    val typeTime: Int?,
    @SerializedName("typeTrip")
    val typeTrip: Any?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("uuid")
    val uuid: Int?,
    @SerializedName("vehLvId")
    val vehLvId: Int?,
    @SerializedName("vehicleId")
    val vehicleId: Any?,
    @SerializedName("vrPhoneExprTime")
    val vrPhoneExprTime: Any?,
    @SerializedName("entName")
    val entName: String?,//订单来之哪里
    @SerializedName("positionName")
    val positionName: String?,
    @SerializedName("canPickUp")
    val canPickUp: Int?
) : Parcelable {

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the argument order in createFromParcel exactly: one
        // field out of place makes every later read pick up the wrong bytes. Strings go through
        // writeString, which carries null by itself. Untyped Any? fields go through writeValue,
        // which stores a type tag so readValue can rebuild the value.
        parcel.writeString(actualDriverUuid)
        if (actualFare == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(actualFare) }
        parcel.writeString(actualPassMob)
        parcel.writeValue(approvalId)
        if (busiId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(busiId) }
        parcel.writeValue(cancelFare)
        parcel.writeValue(cancelObject)
        parcel.writeString(cancelReason)
        parcel.writeValue(cancelTime)
        parcel.writeValue(carImgUrl)
        parcel.writeString(createTime)
        parcel.writeString(departTime)
        parcel.writeString(destAddress)
        parcel.writeString(destAddressDetail)
        parcel.writeString(destCity)
        parcel.writeString(destLat)
        parcel.writeString(destLng)
        // The nested Driver is written inline after its presence flag instead of as a Parcelable
        // object, so the reader must call Driver.CREATOR.createFromParcel at this same slot rather
        // than readParcelable.
        if (driver == null) parcel.writeInt(0) else { parcel.writeInt(1); driver.writeToParcel(parcel, flags) }
        parcel.writeString(entBusiUuid)
        parcel.writeString(flightId)
        if (isDenominated == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(isDenominated) }
        if (isVrPhoneNum == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(isVrPhoneNum) }
        parcel.writeString(landingTime)
        if (mainStatus == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(mainStatus) }
        parcel.writeValue(orderScore)
        if (originAdCode == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(originAdCode) }
        parcel.writeString(originAddress)
        parcel.writeString(originAddressDetail)
        parcel.writeString(originCity)
        parcel.writeString(originLat)
        parcel.writeString(originLng)
        if (overTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(overTime) }
        parcel.writeValue(partner)
        parcel.writeValue(partnerOrderId)
        parcel.writeValue(partnerProvide)
        parcel.writeString(passId)
        // Passenger uses the same inline encoding as driver, and createFromParcel reads it back
        // with Passenger.CREATOR at the matching position.
        if (passenger == null) parcel.writeInt(0) else { parcel.writeInt(1); passenger.writeToParcel(parcel, flags) }
        if (payStatus == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(payStatus) }
        parcel.writeValue(payType)
        parcel.writeValue(remark)
        parcel.writeString(report)
        parcel.writeValue(result)
        parcel.writeString(serialNum)
        // sid, tid and trid are Longs, so they are written with writeLong and must be read back
        // with readLong. Reading one with readInt would take only four of its eight bytes and
        // shift every field after it.
        if (sid == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(sid) }
        if (source == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(source) }
        if (subStatus == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(subStatus) }
        if (tid == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(tid) }
        parcel.writeValue(tip)
        parcel.writeValue(travelFare)
        parcel.writeString(pasArrTime)
        if (drvTotalFare == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(drvTotalFare) }
        parcel.writeValue(travelId)
        if (trid == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(trid) }
        parcel.writeValue(tripId)
        if (typeEnt == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(typeEnt) }
        if (typeSelf == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(typeSelf) }
        if (typeTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(typeTime) }
        parcel.writeValue(typeTrip)
        parcel.writeString(userName)
        if (uuid == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(uuid) }
        if (vehLvId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(vehLvId) }
        parcel.writeValue(vehicleId)
        parcel.writeValue(vrPhoneExprTime)
        parcel.writeString(entName)
        parcel.writeString(positionName)
        if (canPickUp == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(canPickUp) }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }


    fun getPassengerMobile(): String? {
        return actualPassMob
    }

    // When pasArrTime is null or empty this falls back to the current time, so callers always get
    // a timestamp; otherwise DateUtils.parseMillis converts the string.
    fun getTravelStartTime(): Long {
        if (pasArrTime.isNullOrEmpty()) {
            return System.currentTimeMillis()
        }

        return DateUtils.parseMillis(pasArrTime)

    }

    // Appends the yuan sign to Double.toString, so 25.0 becomes "25.0元"; a null drvTotalFare gives
    // an empty string.
    val orderPrice: String
        get() = drvTotalFare?.let { it.toString() + "元" } ?: ""

    // Returns an empty string for a null or empty departTime; otherwise it parses the value to
    // milliseconds and hands it to DateUtils.formatTime.
    fun getOrderTime(): String {
        if (departTime.isNullOrEmpty()) {
            return ""
        }

        //需要判断时间，获取时分
        val D_TIME_format = DateUtils.parseMillis(this.departTime)
        val result = DateUtils.formatTime(D_TIME_format)
        return result
    }

    // Builds the countdown sentence used by getOrderTip for subStatus 20100. It works from whole
    // minutes between now and departTime, so only a null departTime skips parsing.
    private fun getStrRemainTime(): String {
        if (departTime == null) {
            return "请准时接驾"
        }
        //需要判断时间，获取时分
        val D_TIME_format = DateUtils.parseMillis(this.departTime)
        val timeDelta = D_TIME_format - System.currentTimeMillis()

        // Integer division truncates toward zero: 30 seconds left gives 0 minutes, which takes the
        // "time is up" branch below.
        val minutes = (timeDelta / (1000 * 60)).toInt()

        if (minutes <= 0) {
            return "预约时间已到，请尽快接驾"
        }

        val hour = minutes / 60
        if (hour <= 0) {
            return "距离出发时间还有${minutes}分钟，请准时接驾"
        }

        // Once the gap reaches a day, only whole days are reported and the leftover hours are
        // dropped. For example, 47 hours gives days 1 and the text "还有1天".
        val days = hour / 24
        if (days > 0) {
            return "距离出发时间还有${days}天，请准时接驾"
        }

        var result = StringBuilder()
        result.append("距离出发时间还有${hour}小时")
        // With 150 minutes, hour is 2 and minutes2 is 30, giving "还有2小时30分钟". With exactly 60
        // minutes the minute part is left out.
        val minutes2 = minutes % 60
        if (minutes2 > 0) {
            result.append("${minutes2}分钟")
        }
        result.append("，请准时接驾")
        return result.toString()

    }

    // Maps the in-trip subStatus codes to a short action label. A null or any other code gives
    // "未知状态".
    fun getStatusTip(): String {
        when (subStatus) {
            20200 -> return "去接乘客"
            20300 -> return "等待乘客"
            20400 -> return "去送乘客"
            else -> return "未知状态"
        }

    }


    // subStatus 20400 picks the destination and every other value, null included, picks the
    // origin. The `!!` throws NullPointerException if the chosen address is null.
    fun getAddress(): String {
        when (subStatus) {
            20400 -> return destAddress!!
            else -> return originAddress!!
        }

    }

    // Uses the same subStatus codes as getStatusTip but with state-style titles. Unmatched codes
    // fall back to "未知状态".
    fun getTitle(): String {
        when (subStatus) {
            20200 -> return "去接乘客"
            20300 -> return "等待中"
            20400 -> return "行程中"
            else -> return "未知状态"

        }
    }

    // mainStatus is tested before subStatus, so subStatus only matters when mainStatus is not 90,
    // 40 or 30. For mainStatus 90, payStatus 200 gives colorSelect and anything else gives
    // colorNormal. Color.parseColor parses the hex string on every call.
    fun getOrderStatusColor(): Int {
        if (mainStatus == 90) {
            if (payStatus == 200) {
                return Color.parseColor(colorSelect)
            }
            return Color.parseColor(colorNormal)
        } else if (mainStatus == 40) {
            return Color.parseColor(colorNormal)
        } else if (mainStatus == 30) {
            return Color.parseColor(colorSelect)

        } else if (subStatus == 20100) {
            return Color.parseColor(colorSelect)

        } else if (subStatus == 20200 || subStatus == 20300 || subStatus == 20400) {
            // Before returning for the in-trip codes, this logs the colour string through Logger
            // under the fourth entry of DebugConfig.tags. That lookup throws if tags has fewer
            // than four entries.
            DebugConfig.tags[3].let {
                Logger.logWithTag(
                    it,
                    "getOrderStatusColor: 当前的颜色值是===${colorSelect}"
                )
            }
            return Color.parseColor(colorSelect)

        } else if (subStatus == 20500) {
            return Color.parseColor(colorSelect)

        }
        return Color.parseColor(colorNormal)


    }

    // Follows the same precedence as getOrderStatusColor, so the label and the colour agree. For
    // example, mainStatus 90 with payStatus 200 gives "未支付" and colorSelect. Any combination that
    // matches nothing returns an empty string.
    fun getStatusStr(): String {
        if (mainStatus == 90) {
            if (payStatus == 200) {
                return "未支付"
            }
            // Inside mainStatus 90, a payStatus of 200 wins over subStatus 90301; only after that
            // check does 90301 give "已关闭" rather than "已取消".
            if (subStatus == 90301) {
                return "已关闭"
            }
            return "已取消"
        }
        if (mainStatus == 40) {
            return "已支付"
        }
        if (mainStatus == 30) {
            return "未支付"
        }

        if (subStatus == 20100) {
            return "未开始"
        } else if (subStatus == 20200 || subStatus == 20300 || subStatus == 20400) {
            return "进行中"
        } else if (subStatus == 20500) {
            return "未支付"
        }
        return ""

    }

    // Like getOrderTime, this returns an empty string for a missing departTime, but it formats a
    // month-day and hour-minute pattern through DateUtils.format.
    fun getOrderDetailTime(): String {
        if (departTime.isNullOrEmpty()) {
            return ""
        }
        val D_TIME_format = DateUtils.parseMillis(this.departTime)
        val result = DateUtils.format(Date(D_TIME_format), "MM月dd日 HH:mm")
        return result
    }

    // For mainStatus 90 the sentence is who cancelled plus the status label, with the reason
    // appended when one exists. For example, cancelObject 2, payStatus 100 and cancelReason "堵车"
    // give "司机已取消该订单，原因：堵车".
    fun getOrderTip(): String {

        if (mainStatus == 90) {
            return if (cancelReason.isNullOrEmpty() == true) {
                "${getCancelObjectName()}${getStatusStr()}该订单"
            } else {
                "${getCancelObjectName()}${getStatusStr()}该订单，原因：${cancelReason}"
            }
        } else {
            when (mainStatus) {
                40 -> return "行程已完成，费用已支付"
                30 -> return "行程已完成，费用已确认"
                else -> when (subStatus) {
                    // Only 20100 produces changing text, because getStrRemainTime reads the clock.
                    // The other codes return fixed phrases, and an unknown code returns an empty
                    // string.
                    20100 -> return "${getStrRemainTime()}"
                    20200 -> return "已出发去接乘客，未到达上车地点"
                    20300 -> return "已到达上车地点，等待乘客上车"
                    20400 -> return "乘客已上车，正在前往目的地"
                    20500 -> return "已到达目的地，费用未确认"
                    else -> return ""
                }
            }
        }
    }

    // Gson stores a JSON number in an Any field as a Double, so the value is checked as a Number
    // and accepted only if it has no fractional part. For example, 2.0 becomes 2 and then "司机". A
    // value of 2.5, a string, or null yields an empty string, as do codes outside 1 to 4.
    fun getCancelObjectName(): String {
        return (cancelObject as? Number)?.toDouble()?.takeIf { it % 1.0 == 0.0 }?.toInt()?.let {
            if(it == 1){
                "乘客"
            }else if(it == 2){
                "司机"
            }else if(it == 3){
                "客服"
            }else if(it == 4){
                "系统"
            }else{
                ""
            }
        }?:""
    }
    /**
     * 2 -- 企业 , 其他 -- 个人
     */
    fun getOrderType(): String {
        return if (typeEnt != null && typeEnt == 2) {
            "企业"
        } else {
            "个人"
        }
    }

    // Each label names the state reached next: 20200 shows "到达上车地点", which is the state
    // getOrderTip describes for 20300, and so on.
    val slideStatusText: String
        get() = when (subStatus) {
            20200 -> "到达上车地点"
            20300 -> "乘客已上车"
            20400 -> "到达目的地"
            else -> "未知状态"
        }
    // Cancelled orders (mainStatus 90) show a price only when drvTotalFare is above zero, so 0.0
    // and null both hide it. Codes 40 and 30 always show it, and any other status hides it.
    val isPriceVisible: Boolean
        get() = when (mainStatus) {
            90 -> drvTotalFare != null && drvTotalFare > 0
            40 -> true
            30 -> true
            else -> false
        }

    // isNullOrEmpty lets the compiler smart-cast entName to non-null in the else branch.
    fun getComeFrom(): String {
        return if (entName.isNullOrEmpty()) "" else entName
    }

    // Prefixes a hyphen for appending to other text, so entName "A" gives "-A"; a missing name
    // gives an empty string with no hyphen.
    fun getComeFromAddG(): String {
        return if (entName.isNullOrEmpty()) "" else "-${entName}"
    }

    // The "尾号:" prefix is always present, so a missing passenger or alias yields just "尾号:".
    fun getMobileAlias(): String {
        return "尾号:${passenger?.mobileAlias ?: ""}"
    }

    fun getFlightNumber(): String {
        return if (flightId.isNullOrEmpty()) {
            ""
        } else {
            "航班号：${flightId}"
        }
    }

    // TextUtils.isEmpty treats both null and "" as empty; otherwise the position name is appended
    // after " | ".
    fun getMobileAliasAndPositionName():String{
        return if(TextUtils.isEmpty(positionName)) getMobileAlias() else getMobileAlias()+" | "+positionName
    }
    // Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
    // machinery looks up.
    companion object CREATOR : Parcelable.Creator<OrderEntity> {
        /**
         * Each `readInt() == 0` consumes the presence flag written by writeToParcel before reading
         * the value. Because overTime is passed explicitly, a null stays null here and its default
         * of 0 is not applied.
         */
        override fun createFromParcel(parcel: Parcel): OrderEntity {
            return OrderEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Passenger.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readValue(OrderEntity::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it rebuilds arrays of orders.
         */
        override fun newArray(size: Int): Array<OrderEntity?> {
            return arrayOfNulls(size)
        }
    }


}

/**
 * Colour strings shared by getOrderStatusColor. They are top-level internal values, so code
 * elsewhere in the same module can also read them, and both must remain strings that
 * Color.parseColor accepts.
 */
internal val colorSelect = "#F95A64"
internal val colorNormal = "#757575"
