/*
 * Represents one pushed message record parsed by Gson, with read and enabled states kept as ints.
 * Its date property turns the seconds-based pushTime into a "yyyy/MM/dd HH:mm" string each time it
 * is read, so a pushTime of 60 becomes 60000 ms.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName
import util.DateUtils

data class Record(
    @SerializedName("content")
    val content: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imgurl")
    val imgurl: String,
    @SerializedName("isEnable")
    val isEnable: Int,
    @SerializedName("isReaded")
    val isReaded: Int,
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("pushTime")
    val pushTime: Long,
    @SerializedName("serviceType")
    val serviceType: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("url")
    val url: Any
) {
    // pushTime is in seconds; the formatter expects milliseconds
    val date: String get() = DateUtils.formatDate(pushTime * 1000, "yyyy/MM/dd HH:mm")
}
