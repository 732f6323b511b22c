/*
 * Holds one driver's profile, account balances, location and vehicle details as a data class that
 * can be passed between Android components through a Parcel. writeToParcel flattens every
 * constructor property in declaration order, and CREATOR.createFromParcel rebuilds the object by
 * reading the same sequence back with matching read calls. The two lists must stay aligned
 * property for property, because a Parcel carries no field names. getVehicleInfo builds a display
 * string and, as a side effect, rewrites the nullable vehicle text properties.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality, hashCode, toString and copy are generated from all constructor properties. Every Any?
 * property must hold null or a value type that Parcel.writeValue can marshal, or writing this
 * object to a Parcel throws.
 */
data class DriverInfoEntity(
    val abortRemark: Any?, // 未通过原因
    val abortTime: Any?, // 封号时间
    val adcode: Any?, // 行政编码
    val angle: Double, // 角度
    val appVersion: Any?, // app版本
    val appointTimeEnd: Any?, // 预约拼单时间结束
    val appointTimeStart: Any?, // 预约拼单时间开始
    val avatar: String, // 头像
    val balance: Double, // 余额
    val balanceNum: Any?, // 提现银行卡号/支付宝账号
    val balanceType: Any?, // 余额转出方式 1:转行卡，2：转支付宝
    val cityName: Any?, // 城市中文名称
    val companyName: String, // 公司名
    val countComplete: Int, // 完成次数
    val countConfirm: Int, // 接单次数
    val createTime: Any?, // 创建时间
    val cumulativeFlow: Any?, // 累计流水
    val depend: Int, // 是否支持组单
    val deviceType: Any?, //设备类型 1 android，2 iOS
    val deviceVersion: Any?, // 设备版本
    val distance: Any?,
    val driverLicenseOn: Any?, // 行驶执照编号
    val drvCashUuid: Any?, // 提现id
    val editRemark: Any?,
    val fareUuid: Any?, // 运价uuid
    val firstGettime: Any?, // 首次接单时间
    val fleetUuid: String, // 车队uuid
    val idcard: Any?, // 身份证号
    val idcardFrontPic: Any?, // 身份证正面照
    val idcardHandheldPic: Any?, // 身份证本人手持照
    val inBalanceNum: Any?, // 转入至零钱的卡号
    val inBalanceType: Any?, // 转入至零钱的转出方式
    val incomeBalance: Double, // 收益余额
    val isFirst: String, // 是否第一次登陆 Y N
    val labelName: String, // 擅长标签
    val lastLogin: Any?, // 最后一次登录时间
    val lat: Double, // 纬度
    val licencePic: Any?, // 营业执照照片
    val lng: Double, // 经度
    val mileType: Int, // 挂点计费 1支持 2不支持
    val mileage: Double, // 总里程
    val mobile: String, // 手机号
    val name: String, // 姓名
    val nearScore: Any?,
    val onCashAmount: Any?, // 冻结金额
    val onCashStatus: Any?, // 冻结状态
    val onlineIncome: Any?, // 在线费用
    val onlineMileage: Any?, // 在线里程
    val onlineTime: Any?, // 在线时间
    val onserviceTime: Any?, // 上班时间
    val operateUuid: Any?, // 地区id
    val remindType: Int, // 提示类型：1-待支付运费，提醒司机结算；2-三返费用说明
    val score: Double,
    val serviceMileage: Any?, // 计费里程
    val sex: Int, // 性别 1男 2女
    val speed: Double,
    val status: Int, // 司机状态（1：正常，2：封号
    val substitute: Int,
    val token: Any?,
    val type: Any?, // 下班设置回车队 1  不设置回车队2
    val uuid: String, // id
    val vehLvUuid: String,  // 车型uuid
    var vehicleBrand: String?, // 车辆品牌
    var vehicleColor: String?, // 车颜色
    val vehicleLicensePic: Any?, // 行驶证照
    var vehicleModel: String?, // 车型号
    val vehicleNo: String, // 车牌
    val vehicleType: Int, // 1新能源，2非新能源
    var vehicleTypeName: String?, // 车型名称
    val vehicleUuid: String // 车辆id
) : Parcelable {

    // Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
    // lookup expects.
    companion object CREATOR : Parcelable.Creator<DriverInfoEntity> {
        /**
         * Non-null String properties are read with readString()!!, which holds for parcels written
         * by writeToParcel because those properties cannot be null there. The four nullable
         * vehicle strings use plain readString, so a null written for vehicleBrand comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DriverInfoEntity {
            // readValue is given this loader so it can resolve the class of any Parcelable or
            // Serializable value stored in an Any? property.
            val classLoader = DriverInfoEntity::class.java.classLoader
            // Fields are read in the same order writeToParcel writes them
            return DriverInfoEntity(
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readDouble(),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readInt(),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readString()!!,
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(classLoader),
                parcel.readDouble(),
                parcel.readValue(classLoader),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readValue(classLoader),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(classLoader),
                parcel.readValue(classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(classLoader),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Used when a Parcel reads an array of this type; for example, size 3 yields three null
         * slots to be filled.
         */
        override fun newArray(size: Int): Array<DriverInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    fun getVehicleInfo(): String {
        // Each null or empty vehicle text property is replaced with "" on this object itself, so
        // the concatenation below never inserts the literal text "null". After this call these
        // four properties are non-null, which changes what equals compares and what writeToParcel
        // writes.
        if (vehicleTypeName.isNullOrEmpty()) vehicleTypeName = ""
        if (vehicleColor.isNullOrEmpty()) vehicleColor = ""
        if (vehicleModel.isNullOrEmpty()) vehicleModel = ""
        if (vehicleBrand.isNullOrEmpty()) vehicleBrand = ""

        // Type name and color are each followed by two spaces, but brand and model are joined with
        // no separator. For example, type "A", color empty, brand "B" and model "M" give "A" + "
        // " + "" + "  " + "BM" = "A    BM".
        return vehicleTypeName + "  " + vehicleColor + "  " + vehicleBrand+vehicleModel
    }

    // Each write here must match the read at the same position in createFromParcel: writeValue
    // with readValue, writeDouble with readDouble, writeInt with readInt, and writeString with
    // readString. Adding, removing or reordering a property means changing both lists. The flags
    // argument is not used.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue records a type tag before the value, so a null or a value of any supported
        // type reads back as the same type.
        out.writeValue(abortRemark)
        out.writeValue(abortTime)
        out.writeValue(adcode)
        out.writeDouble(angle)
        out.writeValue(appVersion)
        out.writeValue(appointTimeEnd)
        out.writeValue(appointTimeStart)
        // Non-null String properties use writeString, which readString()!! on the reading side
        // relies on.
        out.writeString(avatar)
        out.writeDouble(balance)
        out.writeValue(balanceNum)
        out.writeValue(balanceType)
        out.writeValue(cityName)
        out.writeString(companyName)
        out.writeInt(countComplete)
        out.writeInt(countConfirm)
        out.writeValue(createTime)
        out.writeValue(cumulativeFlow)
        out.writeInt(depend)
        out.writeValue(deviceType)
        out.writeValue(deviceVersion)
        out.writeValue(distance)
        out.writeValue(driverLicenseOn)
        out.writeValue(drvCashUuid)
        out.writeValue(editRemark)
        out.writeValue(fareUuid)
        out.writeValue(firstGettime)
        out.writeString(fleetUuid)
        out.writeValue(idcard)
        out.writeValue(idcardFrontPic)
        out.writeValue(idcardHandheldPic)
        out.writeValue(inBalanceNum)
        out.writeValue(inBalanceType)
        out.writeDouble(incomeBalance)
        out.writeString(isFirst)
        out.writeString(labelName)
        out.writeValue(lastLogin)
        out.writeDouble(lat)
        out.writeValue(licencePic)
        out.writeDouble(lng)
        // Int and Double properties are written as raw primitives with no tag, so a mismatch in
        // order silently shifts every later read.
        out.writeInt(mileType)
        out.writeDouble(mileage)
        out.writeString(mobile)
        out.writeString(name)
        out.writeValue(nearScore)
        out.writeValue(onCashAmount)
        out.writeValue(onCashStatus)
        out.writeValue(onlineIncome)
        out.writeValue(onlineMileage)
        out.writeValue(onlineTime)
        out.writeValue(onserviceTime)
        out.writeValue(operateUuid)
        out.writeInt(remindType)
        out.writeDouble(score)
        out.writeValue(serviceMileage)
        out.writeInt(sex)
        out.writeDouble(speed)
        out.writeInt(status)
        out.writeInt(substitute)
        out.writeValue(token)
        out.writeValue(type)
        out.writeString(uuid)
        out.writeString(vehLvUuid)
        // writeString accepts null, so vehicleBrand, vehicleColor, vehicleModel and
        // vehicleTypeName round-trip as null unless getVehicleInfo has already replaced them with
        // "".
        out.writeString(vehicleBrand)
        out.writeString(vehicleColor)
        out.writeValue(vehicleLicensePic)
        out.writeString(vehicleModel)
        out.writeString(vehicleNo)
        out.writeInt(vehicleType)
        out.writeString(vehicleTypeName)
        out.writeString(vehicleUuid)
    }

    // Returning 0 declares that the flattened contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
