package com.draroza.library.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *   公告信息
 */
data class AnnouncementEntity(
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("updateTime")
    val updateTime: String,
     @SerializedName("id")
    val id: Int,
     @SerializedName("title")
    val title: String,
     @SerializedName("content")
    val content: String,
     @SerializedName("releaseTime")
    val releaseTime: String,
     @SerializedName("href")
    val href: String,
     @SerializedName("status")
    val status: Int

):Serializable
