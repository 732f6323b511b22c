/*
 * Holds one record's dates, authors, name, id, plan fields and status as nullable values so it can
 * be passed between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must always change together.
 */
package com.draroza.library.bean

import android.os.Parcel
import android.os.Parcelable

data class RecordsBean(
    val updateDate: String? = null,
    val createBy: String? = null,
    val updateBy: String? = null,
    val endDate: String? = null,
    val isDelete: Int? = null,
    val name: String? = null,
    val id: String? = null,
    val planObject: String? = null,
    val planProject: String? = null,
    val startDate: String? = null,
    val createDate: String? = null,
    val status: String? = null
) : Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android Parcelable
         * framework looks for it when rebuilding instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecordsBean> = object : Parcelable.Creator<RecordsBean> {
            override fun createFromParcel(source: Parcel) = RecordsBean(source)
            override fun newArray(size: Int) = arrayOfNulls<RecordsBean>(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        updateDate = parcel.readString(),
        createBy = parcel.readString(),
        updateBy = parcel.readString(),
        endDate = parcel.readString(),
        // a 0 marker means null, otherwise the value follows
        isDelete = if (parcel.readInt() == 0) null else parcel.readInt(),
        name = parcel.readString(),
        id = parcel.readString(),
        planObject = parcel.readString(),
        planProject = parcel.readString(),
        startDate = parcel.readString(),
        createDate = parcel.readString(),
        status = parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(updateDate)
            writeString(createBy)
            writeString(updateBy)
            writeString(endDate)
            // isDelete is the only non-string field, so it is written as a presence marker
            // followed by the value: null writes 0, while 5 writes 1 and then 5, and a stored 0
            // still round-trips because its marker is 1.
            if (isDelete == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isDelete)
            }
            writeString(name)
            writeString(id)
            writeString(planObject)
            writeString(planProject)
            writeString(startDate)
            writeString(createDate)
            writeString(status)
        }
    }

    override fun describeContents() = 0
}
