/*
 * Carries a user's tokens, profile fields and websocketUrl. Fastjson maps each property to the
 * JSON key named in @JSONField, so accessToken is read from the key Access-Token. As a Parcelable,
 * the object can be passed between Android components. writeToParcel and CREATOR.createFromParcel
 * must keep the same thirteen-field order and types, because a Parcel is read back by position.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

data class LoginEntity(
    @JSONField(name = "Access-Token")
    val accessToken: String,

    @JSONField(name = "actualName")
    val actualName: String,

    @JSONField(name = "depend")
    val depend: Int,

    @JSONField(name = "id")
    val id: String,

    @JSONField(name = "imgPath")
    val imgPath: String,

    @JSONField(name = "mobile")
    val mobile: String,

    @JSONField(name = "remindType")
    val remindType: Int,

    @JSONField(name = "sex")
    val sex: Int,

    @JSONField(name = "shortName")
    val shortName: String,

    @JSONField(name = "status")
    val status: Int,

    @JSONField(name = "token")
    val token: String,

    @JSONField(name = "uuid")
    val uuid: String,

    @JSONField(name = "websocketUrl")
    val websocketUrl: String
) : Parcelable {

    /**
     * Writes strings and ints in constructor order; adding or reordering a field requires the same
     * change in createFromParcel.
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
     * Zero means the parcel contents are flagged as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        /**
         * Reads values in exactly the order writeToParcel wrote them; each !! throws if readString
         * returns null.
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
         * Returns an array of size null slots.
         */
        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }
}
