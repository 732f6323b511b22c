/*
 * Carries a code, two loop counters, an order id and a message, and writes them into an Android
 * Parcel in a fixed order.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val code: Int,
    val loopCnt: Int,
    val loops: Int,
    val orderId: Int,
    val message:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Values are written as four ints and then the string, and createFromParcel must read them
        // back in this same order.
        out.writeInt(code)
        out.writeInt(loopCnt)
        out.writeInt(loops)
        out.writeInt(orderId)
        out.writeString(message)
    }

    companion object CREATOR:Parcelable.Creator<Data>{
        override fun createFromParcel(parcle: Parcel): Data {
            // Arguments are evaluated left to right, so the reads follow the write order. If the
            // message slot holds null, the !! throws NullPointerException.
            var date = Data(parcle.readInt(),parcle.readInt(),parcle.readInt(),parcle.readInt(),parcle.readString()!!)
            return date
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }

    }
}
