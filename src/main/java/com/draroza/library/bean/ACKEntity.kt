/*
 * Carries an acknowledgement packet's type, message, code, success flag and ackId across Android
 * Parcels. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in that same order, so any change to one must be mirrored in the other.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * ACK包
 *  "type":123456, //ACK包类型
 *  "message": "success", //成功或失败，错误信息
 *   "code":200, //错误码，
 *   "success":true, //true，表示成功，false表示失败
 *   "ackId": //发送包的sessionId
 * */
data class ACKEntity(

    private val type: Int? = null,
    private val message: String? = null,
    private val code: Int? = null,
    private val success: Boolean? = null,
   private val ackId: String? = null
) : Parcelable {
    /**
     * Named CREATOR so Android's Parcelable machinery can find it and rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ACKEntity> {
        override fun createFromParcel(parcel: Parcel): ACKEntity {
            // nullable values are preceded by a presence flag (0 = null)
            return ACKEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ACKEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence int goes before each nullable Int or Boolean: 0 means null, 1 means a value
        // follows.
        if (type == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(message)

        if (code == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        if (success == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            // Boolean stored as an int; e.g. success=false writes 1 then 0, and the reader turns 0
            // back into false.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(ackId)

    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }
}
