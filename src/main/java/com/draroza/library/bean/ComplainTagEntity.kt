/*
 * Holds one complaint tag that Gson fills from JSON, plus a local selection flag. The fields typed
 * Any take whatever value Gson parses, so callers must check the runtime type before using them.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class ComplainTagEntity(
    @SerializedName("appid")
    val appid: Any,
    @SerializedName("createTime")
    val createTime: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identity")
    val identity: Int,
    @SerializedName("score")
    val score: Any,
    @SerializedName("tagName")
    val tagName: String,
    @SerializedName("tagStatus")
    val tagStatus: Int,
    @SerializedName("tagType")
    val tagType: Int,
    @SerializedName("updateTime")
    val updateTime: Any,
    @SerializedName("updater")
    val updater: Any,
    @SerializedName("isSelect")
    var isSelect:Boolean = false
)
