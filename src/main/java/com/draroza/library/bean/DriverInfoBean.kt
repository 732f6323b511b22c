/*
 * Holds one vehicle's identity and description fields, read by Gson from JSON keys of the same
 * names, and can be passed between Android components as a Parcelable. getVehicleInfo joins the
 * fields into one display line. writeToParcel and CREATOR write and read the six strings in one
 * fixed order, which they must both keep.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class DriverInfoBean(
    @SerializedName("vehicleUuid")
    var vehicleUuid: String,
    @SerializedName("vehicleNo")
    var vehicleNo: String,
    @SerializedName("vehicleColor")
    var vehicleColor: String,
    @SerializedName("vehicleBrand")
    var vehicleBrand: String,
    @SerializedName("vehicleModel")
    var vehicleModel: String,
    @SerializedName("vehicleTypeName")
    var vehicleTypeName: String
) : Parcelable {
    /**
     * Builds a display line for the vehicle; missing fields (e.g. left null by Gson)
     * are replaced with empty strings first.
     */
    fun getVehicleInfo(): String {
        // Each check writes back into the bean's own field, so calling this changes the stored
        // values as well as returning a string.
        if (TextUtils.isEmpty(vehicleTypeName)) {
            vehicleTypeName = ""
        }
        if (TextUtils.isEmpty(vehicleColor)) {
            vehicleColor = ""
        }

        if (TextUtils.isEmpty(vehicleModel)) {
            vehicleModel = ""
        }

        if (TextUtils.isEmpty(vehicleBrand)) {
            vehicleBrand = ""
        }

        if (TextUtils.isEmpty(vehicleNo)) {
            vehicleNo = ""
        }

        // Brand and model have no separator: for example SUV, Red, Ford, Focus, AB123 gives "SUV
        // Red  FordFocus AB123".
        return vehicleTypeName + "  " + vehicleColor + "  " + vehicleBrand + vehicleModel + " " + vehicleNo
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleUuid)
        out.writeString(vehicleNo)
        out.writeString(vehicleColor)
        out.writeString(vehicleBrand)
        out.writeString(vehicleModel)
        out.writeString(vehicleTypeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverInfoBean> = object : Parcelable.Creator<DriverInfoBean> {
            // Any field written as null makes its !! throw NullPointerException here.
            override fun createFromParcel(parcel: Parcel): DriverInfoBean {
                return DriverInfoBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DriverInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
