/*
 * Holds a driver's longitude, latitude, mileage, fare and uuid, and writes them into an Android
 * Parcel. Each nullable Double is written as an int marker, 0 for null and 1 for present, and the
 * value follows only when the marker is 1. createFromParcel reads the same sequence back and
 * rebuilds the object, and the two strings come last.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Driver(
    @SerializedName("lng")
    var lng:Double? = null,
    @SerializedName("lat")
    var lat:Double? = null,
    @SerializedName("mileage")
    var mileage:Double? = null,
    @SerializedName("driverFare")
    var driverFare:String? = null,
    var uuid:String? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Double slot cannot hold null, so the marker carries nullness. For example, lng=null
        // and lat=2.5 write 0, then 1, then 2.5.
        if(lng == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(lng!!)
        }
        if(lat == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(lat!!)
        }
        if(mileage == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(mileage!!)
        }
        // writeString accepts null, so the strings need no marker.
        out.writeString(driverFare)
        out.writeString(uuid)
    }

    companion object CREATOR: Parcelable.Creator<Driver>{
        override fun createFromParcel(parcle: Parcel): Driver {
            // Named arguments still run in source order, so each marker is read just before its
            // optional Double. Any change to the write order must be made here too.
            var driver = Driver(lng = if(parcle.readInt()==0){null}else{parcle.readDouble()},
                                lat = if(parcle.readInt()==0){null}else{parcle.readDouble()},
                                mileage = if(parcle.readInt()==0){null}else{parcle.readDouble()},
                                driverFare = parcle.readString(),
                                uuid = parcle.readString()
            )
            return driver
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }

}
