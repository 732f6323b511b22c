/*
 * Describes one cost line that Gson fills from JSON. The cost stays a String, and isCounpon is an
 * Int.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class CostItemBean(
    @SerializedName("cost")
    val cost: String,
    @SerializedName("isCounpon")
    val isCounpon: Int,
    @SerializedName("item")
    val item: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("title")
    val title: String
)
