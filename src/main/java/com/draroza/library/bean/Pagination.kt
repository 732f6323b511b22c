/*
 * Paging metadata from JSON: current page, page size and total count.
 */
package com.draroza.library.bean

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("current")
    val current: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("total")
    val total: Int
)
