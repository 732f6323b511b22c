package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable
import f.b

data class LoginEntity(
    @b(name = "Access-Token")
    val accessToken: String,

    @b(name = "actualName")
    val actualName: String,

    @b(name = "depend")
    val depend: Int,

    @b(name = "id")
    val id: String,

    @b(name = "imgPath")
    val imgPath: String,

    @b(name = "mobile")
    val mobile: String,

    @b(name = "remindType")
    val remindType: Int,

    @b(name = "sex")
    val sex: Int,

    @b(name = "shortName")
    val shortName: String,

    @b(name = "status")
    val status: Int,

    @b(name = "token")
    val token: String,

    @b(name = "uuid")
    val uuid: String,

    @b(name = "websocketUrl")
    val websocketUrl: String
) : Parcelable {

    /**
     * Order must match createFromParcel exactly, since strings and ints are interleaved.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(actualName)
        parcel.writeInt(depend)
        parcel.writeString(id)
        parcel.writeString(imgPath)
        parcel.writeString(mobile)
        parcel.writeInt(remindType)
        parcel.writeInt(sex)
        parcel.writeString(shortName)
        parcel.writeInt(status)
        parcel.writeString(token)
        parcel.writeString(uuid)
        parcel.writeString(websocketUrl)
    }

    /**
     * Zero, as no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it needs to rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        /**
         * Reads in writeToParcel's order. The !! holds because every string field is non-null when
         * written.
         */
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            return LoginEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Slots start null until filled.
         */
        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }
}
