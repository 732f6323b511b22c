/*
 * A tag's id and display name, read by Gson from the keys id and tagName.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class TagBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("tagName")
    val tagName: String
)
