/*
 * Carries estimated driver fare, passenger fare and mileage, each nullable, and passes them
 * between Android components as a Parcelable. writeToParcel and CREATOR must handle the three
 * fields in the same order with the same 0/1 presence flag before each value, or the read values
 * shift into the wrong fields.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderPriceEntity(

    var driverFare: Double? = null,  //预估司机到手价

    var passFare: Double? = null,    //预估乘客付款

    var mileage: Double? = null      //里程

) : Parcelable {

    /**
     * Order here (driverFare, passFare, mileage) must match the constructor arguments read in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (driverFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(driverFare!!)
        }
        if (passFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(passFare!!)
        }
        if (mileage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mileage!!)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPriceEntity> = object : Parcelable.Creator<OrderPriceEntity> {
            // Reads in the same order as writeToParcel: each Double is read only when its flag is
            // non-zero.
            override fun createFromParcel(parcel: Parcel): OrderPriceEntity {
                // 每个字段前写入的标记为 0 时表示该字段为 null
                return OrderPriceEntity(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<OrderPriceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
