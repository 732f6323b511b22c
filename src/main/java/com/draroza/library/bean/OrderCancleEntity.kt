/*
 * Holds one cancel-reason tag from a JSON list, mapped field by field through Gson's
 * @SerializedName, with a local selection flag alongside the server data.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is read-only except isSelect, which the app can flip when a tag is chosen and
 * which defaults to false.
 */
data class OrderCancleEntity(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identity")
    val identity: Int,
    @SerializedName("score")
    val score: Double,
    @SerializedName("tagName")
    val tagName: String,
    @SerializedName("tagStatus")
    val tagStatus: Int,
    @SerializedName("tagType")
    val tagType: Int,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("updater")
    val updater: Any,
    @SerializedName("isSelect")
    var isSelect: Boolean = false
)
