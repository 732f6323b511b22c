/*
 * Holds a passenger's profile as parsed by Gson and lets it be passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Any added or reordered field has to change both together, or every later field is read
 * from the wrong bytes.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("mobileAlias")
    val mobileAlias: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("wxOpenid")
    val wxOpenid: Any?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(avatar)
        // A leading int flag lets a null balance survive the round trip: null writes just 0, while
        // 12.5 writes 1 then 12.5. createFromParcel reads the flag before deciding whether to read
        // a double.
        if (balance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(balance)
        }
        out.writeString(mobile)
        out.writeString(mobileAlias)
        out.writeString(uuid)
        // writeValue records the value's type, so readValue can restore wxOpenid whatever its
        // runtime type is.
        out.writeValue(wxOpenid)
    }

    companion object CREATOR : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger {
            return Passenger(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Passenger::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Passenger?> {
            return arrayOfNulls(size)
        }
    }

}
